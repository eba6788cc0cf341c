/*
 * Robolectric tests run MainActivity against a JSON file that the system property "database"
 * names, in place of a live database. start writes a temporary file and launch points the property
 * at it. launch then builds the activity and runs the main looper, so the posted database answer
 * and the ad loads are delivered before anything is checked. The row, text and openSheet helpers
 * read laid-out rows and the opened sheet. The tests cover field order, the ad row, the sheet's
 * texts, the copy button and the failure paths.
 */
package com.brivabex.dr11contestcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdOptionsView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Set by each launch and read later by openSheet and by the clipboard check.
     */
    private MainActivity activity;

    /** Starts the app on a database file that holds CodeList = codes. */
    private RecyclerView start(String codes) throws Exception {
        File file = File.createTempFile("database", ".json");
        file.deleteOnExit();
        // codes is a comma-separated run of entries from code(). For example, start(code("1"))
        // writes {"CodeList": {"1": {...}}}.
        Files.write(file.toPath(), ("{\"CodeList\": {" + codes + "}}").getBytes("UTF-8"));
        return launch(file.getPath());
    }

    /** Starts the app on the database file at path. */
    private RecyclerView launch(String path) {
        // The property is process-wide and is read when onCreate registers its listener, so it
        // must be set before the activity is built; each launch replaces the previous path.
        System.setProperty("database", path);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without idling, the database answer, which is posted to the main looper, would not yet
        // have arrived and the list would be empty.
        idle();
        return activity.findViewById(R.id.recyclerView);
    }

    private static String code(String key) {
        // Each field is a letter plus the key. For example, code("2") gives EntryFees "E2", Team1
        // "A2" and Winners "W2", so an assertion shows both which field and which code reached a
        // view.
        return "\"" + key + "\": {\"ContestCode\": \"C" + key + "\", \"EntryFees\": \"E" + key + "\", \"Prize\": \"P" + key
                + "\", \"Team1\": \"A" + key + "\", \"Team2\": \"B" + key + "\", \"TotalTeam\": \"T" + key + "\", \"Winners\": \"W" + key + "\"}";
    }

    private static void idle() {
        // Runs every task posted to the main looper that falls due within one second of fake time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String row(RecyclerView list, int position) {
        // findViewByPosition finds only rows that are laid out, so a position off screen gives
        // null and the text lookup throws.
        View row = list.getLayoutManager().findViewByPosition(position);
        // Joins entry fees, prize, team 1 and team 2 with single spaces. A missing field leaves an
        // empty string, as in "E1 P1 A1 ".
        return text(row, R.id.txtEnteryFees) + " " + text(row, R.id.txtPrize) + " " + text(row, R.id.txtTeam1) + " " + text(row, R.id.txtTeam2);
    }

    private View openSheet(RecyclerView list, int position) {
        // The click commits the sheet's fragment transaction on the main looper, so idling must
        // come before the lookup by tag.
        list.getLayoutManager().findViewByPosition(position).performClick();
        idle();
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("BottomSheet")).getView();
    }

    @Test
    public void listShowsEachCodesFourFieldsInOrder() throws Exception {
        RecyclerView list = start(code("1") + "," + code("2"));
        // Two codes are fewer than three, so no ad row is added.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("E1 P1 A1 B1", row(list, 0));
        assertEquals("E2 P2 A2 B2", row(list, 1));
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void adRowAfterThirdCodeLoadsTheUnit() throws Exception {
        RecyclerView list = start(code("1") + "," + code("2") + "," + code("3"));
        // Three codes plus one ad after the third make four rows.
        assertEquals(4, list.getAdapter().getItemCount());
        View ad = list.getLayoutManager().findViewByPosition(3);
        assertTrue(text(ad, R.id.native_ad_title).length() > 0);
        assertEquals(View.VISIBLE, ad.findViewById(R.id.native_ad_call_to_action).getVisibility());
        ViewGroup choices = ad.findViewById(R.id.ad_choices_container);
        assertEquals(1, choices.getChildCount());
        assertTrue(choices.getChildAt(0) instanceof AdOptionsView);

        // A recycled ad row that is bound again shows one unit, not two.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(3);
        // Binding the same holder again by hand imitates a recycled row being reused for the same
        // ad.
        list.getAdapter().onBindViewHolder(holder, 3);
        idle();
        assertEquals(1, ((ViewGroup) holder.itemView).getChildCount());
    }

    @Test
    public void tappingACodeRowOpensItsSheet() throws Exception {
        // Tapping position 1 must open the sheet for the second code, so every expected value ends
        // in 2.
        View sheet = openSheet(start(code("1") + "," + code("2")), 1);
        assertEquals("T2", text(sheet, R.id.txtTotalTeam));
        assertEquals("W2", text(sheet, R.id.txtWinners));
        assertEquals("C2", text(sheet, R.id.txtContestCode));
    }

    @Test
    public void copyButtonPutsTheCodeOnTheClipboard() throws Exception {
        View sheet = openSheet(start(code("1")), 0);
        sheet.findViewById(R.id.btnCopyCode).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("C1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Code Copy Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void errorPaths() throws Exception {
        // The file does not exist, so the read fails, the list stays empty and the toast message
        // names the path.
        RecyclerView list = launch("no/such/file.json");
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("no/such/file.json"));

        // A code missing four of its fields still binds, and Team2 shows as empty.
        list = start("\"1\": {\"EntryFees\": \"E1\", \"Prize\": \"P1\", \"Team1\": \"A1\"}");
        assertEquals("E1 P1 A1 ", row(list, 0));
    }
}
