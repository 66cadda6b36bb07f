/*
 * Decides when to ask the user to rate the app and shows the prompt. trackLaunch runs on each
 * launch: it counts launches and records the first launch time in a private preferences file. Once
 * both thresholds are met, it opens showRateDialog with its still-open editor. The dialog's three
 * buttons then either set a dontshowagain flag through that editor or wipe the file so counting
 * starts over. Once the flag is stored, trackLaunch stops counting and never prompts again.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alvolia.gutkasahib.R;

@SuppressLint("ResourceAsColor")
public class AppRater {
    /**
     * Name of the SharedPreferences file holding launch_count, date_firstlaunch and dontshowagain.
     */
    private static String APP_PNAME = "com.alvolia.gutkasahib.apprater";
    /**
     * Both thresholds must hold at once: at least LAUNCHES_UNTIL_PROMPT launches and
     * DAYS_UNTIL_PROMPT days since the first recorded launch.
     */
    private static int DAYS_UNTIL_PROMPT = 2;
    private static int LAUNCHES_UNTIL_PROMPT = 4;
    public static ExceptionLogger exceptionLogger = new ExceptionLogger();
    /**
     * Set by trackLaunch and by the remind-later button to the preferences file they just opened.
     */
    public static SharedPreferences prefs;

    /**
     * editor may be null, in which case the rate and no-thanks buttons only close the dialog and
     * nothing is stored.
     */
    public static void showRateDialog(final Context context, final SharedPreferences.Editor editor) {
        try {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setBackgroundColor(linearLayout.getContext().getResources().getColor(R.color.actionbar_text));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(5, 5, 5, 5);
            TextView textView = new TextView(context);
            textView.setText("If you like using GutkaSahib App, please take a moment to rate it. \n\nThanks for your support!\n");
            textView.setTextColor(Color.BLACK);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
            textView.setLayoutParams(layoutParams);
            linearLayout.addView(textView);
            Button button = new Button(context);
            button.setText("Rate GutkaSahib App");
            button.setLayoutParams(layoutParams);
            button.setBackgroundColor(button.getContext().getResources().getColor(R.color.actionbar_background_text));
            button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    try {
                        // The store page is opened for this app's own package name, which
                        // initPackageName also caches in AppSettings.
                        String initPackageName = AppSettings.initPackageName(context);
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + initPackageName)));
                        // The flag is stored only after startActivity returns; if no activity can
                        // handle the market URI it throws, the toast is shown instead, and the
                        // prompt can come back on a later launch.
                        if (editor != null) {
                            editor.putBoolean("dontshowagain", true);
                            editor.commit();
                        }
                        dialog.dismiss();
                    } catch (Exception e) {
                        Toast toast = Toast.makeText(context, "Could not connect to Play store", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        dialog.dismiss();
                    }
                }
            });
            linearLayout.addView(button);
            Button button2 = new Button(context);
            button2.setText("Remind me later");
            button2.setLayoutParams(layoutParams);
            button2.setBackgroundColor(button.getContext().getResources().getColor(R.color.actionbar_background_text));
            button2.setTextColor(button.getContext().getResources().getColor(R.color.seekbar_classic));
            button2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Clearing every key resets launch_count and date_firstlaunch, so with the
                    // current thresholds the prompt returns only after four more launches and two
                    // more days.
                    SharedPreferences.Editor edit = (AppRater.prefs = context.getSharedPreferences(AppRater.APP_PNAME, Context.MODE_PRIVATE)).edit();
                    edit.clear();
                    edit.commit();
                    dialog.dismiss();
                }
            });
            linearLayout.addView(button2);
            Button button3 = new Button(context);
            button3.setText("No, thanks");
            button3.setLayoutParams(layoutParams);
            button3.setBackgroundColor(button.getContext().getResources().getColor(R.color.actionbar_background_text));
            button3.setTextColor(button.getContext().getResources().getColor(R.color.seekbar_classic));
            button3.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (editor != null) {
                        editor.putBoolean("dontshowagain", true);
                        editor.commit();
                    }
                    dialog.dismiss();
                }
            });
            linearLayout.addView(button3);
            dialog.setContentView(linearLayout);
            dialog.show();
        } catch (Exception e) {
            exceptionLogger.logException("AppRater", "showRateDialog", e);
        }
    }

    /**
     * Must be called once per launch, since every call counts as one launch.
     */
    public static void trackLaunch(Context context) {
        try {
            prefs = context.getSharedPreferences(APP_PNAME, Context.MODE_PRIVATE);
            if (!prefs.getBoolean("dontshowagain", false)) {
                SharedPreferences.Editor edit = prefs.edit();
                // Reads 0 for a missing count, so the first call stores 1.
                long launchCount = prefs.getLong("launch_count", 0) + 1;
                edit.putLong("launch_count", launchCount);
                long firstLaunch = prefs.getLong("date_firstlaunch", 0);
                // 0 means no first launch was recorded yet, so this launch becomes the start of
                // the waiting period.
                if (firstLaunch == 0) {
                    firstLaunch = System.currentTimeMillis();
                    edit.putLong("date_firstlaunch", firstLaunch);
                }
                // The delay is computed in int milliseconds before widening: 2 * 86,400,000 =
                // 172,800,000, which stays within int range only up to 24 days. For example, a
                // fourth launch on day 3 prompts; a fourth launch on day 1 does not, but the first
                // launch after day 2 does.
                if (launchCount >= LAUNCHES_UNTIL_PROMPT && System.currentTimeMillis() >= firstLaunch + DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000) {
                    showRateDialog(context, edit);
                }
                // show does not wait for a button press, so this commit runs first; a later click
                // writes the flag through the same editor and commits again.
                edit.commit();
            }
        } catch (Exception e) {
            exceptionLogger.logException("AppRater", "app_launched", e);
        }
    }
}
