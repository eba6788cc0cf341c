/*
 * Reads the CodeList node of the realtime database into one list shared with CodeAdapter and shows
 * it in a RecyclerView. Each time the database reports the node, the listener rebuilds the list
 * from scratch, putting a NativeBannerAd after every third code, and then tells the adapter. When
 * a code row is tapped, the adapter calls back onCodeSelected, which stores the item in the static
 * Common.CODE_ITEM and then opens BottomSheetFragment.
 */
package com.brivabex.dr11contestcode;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivabex.dr11contestcode.Adapter.CodeAdapter;
import com.brivabex.dr11contestcode.Common.Common;
import com.brivabex.dr11contestcode.Fragment.BottomSheetFragment;
import com.brivabex.dr11contestcode.Model.CodeItem;
import com.facebook.ads.NativeBannerAd;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

/**
 * Lists the codes under CodeList with an ad row after every third code, and opens a code's
 * bottom sheet when its row is tapped.
 */
public class MainActivity extends AppCompatActivity implements CodeAdapter.CodeAdapterListener {

    /**
     * Handed to CodeAdapter once and afterwards only cleared and refilled in place, never
     * reassigned; it holds CodeItem objects mixed with NativeBannerAd objects.
     */
    private ArrayList<Object> codeList = new ArrayList<>();
    private CodeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CodeAdapter(this, codeList, this);
        recyclerView.setAdapter(adapter);

        // The listener runs on each report of the node, not just once, and each run rebuilds the
        // whole list.
        FirebaseDatabase.getInstance().getReference("CodeList").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                codeList.clear();
                int codes = 0;
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    codeList.add(child.getValue(CodeItem.class));
                    // The count goes up before the test, so an ad follows codes 3, 6 and so on.
                    // For example, 7 codes give 9 rows, and the last code gets no ad.
                    if (++codes % 3 == 0) {
                        codeList.add(new NativeBannerAd(MainActivity.this, getString(R.string.facebook_native_ad)));
                    }
                }
                // The whole list may have changed, so the adapter is told of a full change rather
                // than single inserts.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // On failure the list keeps whatever it held before, and only the database message
                // is shown.
                Toast.makeText(MainActivity.this, databaseError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onCodeSelected(CodeItem codeItem) {
        // The item reaches the sheet through a static field rather than fragment arguments, so it
        // must be set before show; a later selection overwrites it.
        Common.CODE_ITEM = codeItem;
        // The tag "BottomSheet" is what the tests use to find this sheet.
        new BottomSheetFragment().show(getSupportFragmentManager(), "BottomSheet");
    }
}
