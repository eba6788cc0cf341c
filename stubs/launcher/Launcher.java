// Launcher stand-in: starts the app's launcher activity under Robolectric on a phone-sized screen,
// as a phone's home screen would, and prints what the screen shows. With -Dtap=N it taps row N,
// prints the open sheet, presses its copy button and prints the clipboard and the toast.
// Run: mvn -q test -Dtest=Launcher [-Ddatabase=FILE] [-Dtap=N]
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivabex.dr11contestcode.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class Launcher {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> main = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(main, intent).setup().get();
        idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("row " + i + ": " + texts(list.getLayoutManager().findViewByPosition(i)));
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        String tap = System.getProperty("tap");
        if (tap != null) {
            list.getLayoutManager().findViewByPosition(Integer.parseInt(tap)).performClick();
            idle();
            Dialog sheet = ShadowDialog.getLatestDialog();
            System.out.println("sheet: " + texts(sheet.getWindow().getDecorView()));
            sheet.findViewById(R.id.btnCopyCode).performClick();
            idle();
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            System.out.println("clipboard: " + clipboard.getPrimaryClip().getItemAt(0).getText());
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Unlike a real device, where the main thread runs posted work as time passes, posted
     * callbacks such as the stub database's answer run here only when this call moves
     * Robolectric's main-looper clock one second ahead and runs the tasks due by then.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " | ";
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }
}
