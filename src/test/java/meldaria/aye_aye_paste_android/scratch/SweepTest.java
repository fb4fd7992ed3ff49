package meldaria.aye_aye_paste_android.scratch;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import meldaria.aye_aye_paste_android.AppTestBase;
import org.junit.Test;

public class SweepTest extends AppTestBase {
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView && v.isShown()) sb.append('[').append(((TextView) v).getText()).append(']');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    @Test
    public void sweep() throws Exception {
        register("13900000001", "Abc12345");
        login("13900000001", "Abc12345");
        String[] names = System.getProperty("sweep", "").split(",");
        for (String n : names) {
            if (n.isEmpty()) continue;
            try {
                Class<? extends Activity> c = Class.forName("meldaria.aye_aye_paste_android." + n).asSubclass(Activity.class);
                Activity a = start(c, null);
                System.out.println("SWEEP OK " + n + " finishing=" + a.isFinishing() + " " + texts(a.getWindow().getDecorView()));
            } catch (Throwable t) {
                System.out.println("SWEEP FAIL " + n + " " + t);
                Throwable c = t; while (c.getCause() != null) c = c.getCause();
                for (StackTraceElement e : c.getStackTrace()) if (e.getClassName().startsWith("meldaria")) { System.out.println("   at " + e); break; }
                System.out.println("   cause " + c);
            }
        }
    }
}
