/*
 * Shared static state links the helpers. activities holds MainActivity at index 0 and then each
 * activity started later. The counters mark how much of Robolectric's logs, toasts and dialogs has
 * already been printed, and banner holds the last printed banner place. start() resets all of
 * this, and it must run before tap, settle or report, which read activities.get(0). settle drives
 * the main looper in 50 ms steps and calls report only when play has turned printing on.
 */
package com.ralrotor.ym.vivo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vivo.pay.OrderServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The Unity host's part, run by hand (README): launches MainActivity and calls its public
 * methods by name, as the game's scripts do, from -Dcalls ("showBannerAD BOTTOM; tap 确定").
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    static final List<Activity> activities = new ArrayList<Activity>();
    /**
     * logs, toasts and dialogs are indices into Robolectric's shadow lists, so each item is
     * printed once; finished holds one bit per activity index.
     */
    private static int logs, toasts, dialogs, finished;
    private static String banner = "";
    private static boolean printing;

    @Test
    public void play() throws Exception {
        printing = true;
        // A real local order server lets doBuy calls finish end to end during a hand run.
        OrderServer server = OrderServer.start("YOUR_VIVO_CP_KEY");
        PayConfig.ORDER_URL = server.url();
        start();
        // An unset property gives one empty call, which the empty-word check skips, so nothing
        // runs.
        for (String call : System.getProperty("calls", "").split(";")) {
            // The limit of 2 keeps everything after tap as one text, so a label containing spaces
            // can still be matched.
            String[] words = call.trim().split("\\s+", 2);
            if (words[0].isEmpty()) {
                continue;
            }
            System.out.println("> " + call.trim());
            if (words[0].equals("tap")) {
                tap(words[1]);
            } else {
                call(words[0], words.length > 1 ? words[1].split("\\s+") : new String[0]);
            }
            // Each call gets a full second, so delayed ad shows and HTTP replies are printed
            // before the next call.
            settle(1000);
        }
        server.stop();
    }

    static MainActivity start() throws Exception {
        activities.clear();
        logs = toasts = dialogs = finished = 0;
        banner = "";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        activities.add(main);
        // The tests assume that all start-up preloads have finished within these 1500 ms.
        settle(1500);
        return main;
    }

    // 按名调用MainActivity的公开方法，参数个数相同的那个，整数参数取整数
    private static void call(String name, String[] args) throws Exception {
        // The first public method with the same name and the same number of arguments is called;
        // the overloads used here differ in count, e.g. showBannerAD() and showBannerAD(String).
        for (Method m : MainActivity.class.getMethods()) {
            Class<?>[] types = m.getParameterTypes();
            if (m.getName().equals(name) && types.length == args.length) {
                Object[] values = new Object[args.length];
                for (int i = 0; i < args.length; i++) {
                    // Only int parameters are converted, and a non-numeric word throws
                    // NumberFormatException; every other parameter receives the raw string.
                    values[i] = types[i] == int.class ? Integer.parseInt(args[i]) : args[i];
                }
                Object result = m.invoke(activities.get(0), values);
                if (m.getReturnType() != void.class) {
                    System.out.println("[returned] " + result);
                }
                return;
            }
        }
        System.out.println("[no such call] " + name);
    }

    // 点击最上层的该文字的控件：在后开的窗体里，或在游戏窗体打开的对话框上，或在游戏窗体里
    static void tap(String text) {
        Activity top = activities.get(0);
        for (Activity activity : activities) {
            // The top window is the last activity in the list that is not finishing, or
            // MainActivity if all of them are.
            top = activity.isFinishing() ? top : activity;
        }
        List<TextView> views = texts(top.getWindow().getDecorView(), new ArrayList<TextView>());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            // A dialog opened by the game covers MainActivity, so its texts go first; when a later
            // activity is on top, that activity's texts come first and the dialog's after them.
            views.addAll(top == activities.get(0) ? 0 : views.size(), texts(dialog.getWindow().getDecorView(), new ArrayList<TextView>()));
        }
        // Only the first exact match is clicked, so a label found in both places resolves to the
        // upper one.
        for (TextView view : views) {
            if (view.getText().toString().equals(text)) {
                view.performClick();
                return;
            }
        }
        System.out.println("[nothing to tap] " + text);
    }

    private static List<TextView> texts(View view, List<TextView> out) {
        // Hidden or empty text views are skipped, so a removed banner's 广告 cannot be tapped.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add((TextView) view);
        }
        // The instanceof check in the loop condition stops recursion at views that have no
        // children.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    // 窗口上Banner广告层（Gravity.TOP或BOTTOM）
    static FrameLayout container(Activity activity, int gravity) {
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < root.getChildCount(); i++) {
            ViewGroup.LayoutParams params = root.getChildAt(i).getLayoutParams();
            // Only direct children of the decor view are checked, and the gravity must match
            // exactly, e.g. Gravity.TOP needs TOP | CENTER_HORIZONTAL; otherwise the result is
            // null.
            if (params instanceof FrameLayout.LayoutParams && ((FrameLayout.LayoutParams) params).gravity == (gravity | Gravity.CENTER_HORIZONTAL)) {
                return (FrameLayout) root.getChildAt(i);
            }
        }
        return null;
    }

    // 让计时器和主线程跑ms毫秒
    static void settle(long ms) throws Exception {
        // ms is rounded up to whole 50 ms steps, e.g. settle(100) runs 2 steps and settle(30) runs
        // 1.
        for (long t = 0; t < ms; t += 50) {
            Thread.sleep(50);
            // The real sleep lets other threads run, such as the HTTP order call; idle then runs
            // whatever they have posted to the main looper.
            shadowOf(Looper.getMainLooper()).idle();
            if (printing) {
                report();
            }
        }
    }

    // 打印新的日志、Toast、对话框、Banner的位置和窗体的启动与结束
    private static void report() throws Exception {
        // The top layer is checked first, so "top" wins if both layers hold a view; a change is
        // printed only when the place differs from the last one printed.
        String now = container(activities.get(0), Gravity.TOP).getChildCount() > 0 ? "top"
                : container(activities.get(0), Gravity.BOTTOM).getChildCount() > 0 ? "bottom" : "none";
        if (!now.equals(banner)) {
            System.out.println("[banner] " + now);
            banner = now;
        }
        for (; logs < ShadowLog.getLogs().size(); logs++) {
            ShadowLog.LogItem item = ShadowLog.getLogs().get(logs);
            // The counter advances past every entry, but only INFO and higher are printed, which
            // includes DebugUtil's error-level messages.
            if (item.type >= android.util.Log.INFO) {
                System.out.println("[log] " + item.tag + ": " + item.msg);
            }
        }
        for (; toasts < ShadowToast.shownToastCount(); toasts++) {
            // Only the latest toast's text can be read, so two toasts in one step print the newer
            // text twice.
            System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
        }
        for (; dialogs < ShadowDialog.getShownDialogs().size(); dialogs++) {
            StringBuilder out = new StringBuilder("[dialog]");
            for (TextView view : texts(ShadowDialog.getShownDialogs().get(dialogs).getWindow().getDecorView(), new ArrayList<TextView>())) {
                out.append(" | ").append(view.getText());
            }
            System.out.println(out);
        }
        for (int i = 0; i < activities.size(); i++) {
            // getNextStartedActivity consumes the intent, so each started activity is built once;
            // it is appended to the list, which grows during the loop, so the same pass also
            // checks it.
            Intent intent = shadowOf(activities.get(i)).getNextStartedActivity();
            if (intent != null) {
                System.out.println("[started] " + intent.getComponent().getShortClassName());
                activities.add(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get());
            }
            // Setting the activity's bit means a finish is printed only once, even across many
            // settle steps.
            if (activities.get(i).isFinishing() && (finished & 1 << i) == 0) {
                finished |= 1 << i;
                System.out.println("[finished] " + activities.get(i).getClass().getSimpleName());
            }
        }
    }
}
