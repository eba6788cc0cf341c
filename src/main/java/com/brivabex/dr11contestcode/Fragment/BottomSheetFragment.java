/*
 * Shows a bottom sheet with the team count, winners and contest code of the item in
 * Common.CODE_ITEM, plus a button that copies the contest code to the clipboard. All values are
 * read once in onCreateView, so the shared item must be set before the sheet is shown, and later
 * changes to it do not update an open sheet. The copy button uses the code captured at that
 * moment.
 */
package com.brivabex.dr11contestcode.Fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.brivabex.dr11contestcode.Common.Common;
import com.brivabex.dr11contestcode.Model.CodeItem;
import com.brivabex.dr11contestcode.R;

public class BottomSheetFragment extends BottomSheetDialogFragment {

    FirebaseDatabase database;
    DatabaseReference contestCodeList;

    TextView txtTotalTeam, txtWinners, txtContestCode;

    private CodeItem codeItem;

    String contestCode;

    LinearLayout btnCopyCode;

    private ClipboardManager myClipboard;
    private ClipData myClip;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.layout_bottom_sheet, container, false);

        database = FirebaseDatabase.getInstance();
        contestCodeList = database.getReference("CodeList");

        txtTotalTeam = v.findViewById(R.id.txtTotalTeam);
        txtWinners = v.findViewById(R.id.txtWinners);
        txtContestCode = v.findViewById(R.id.txtContestCode);
        btnCopyCode = v.findViewById(R.id.btnCopyCode);

        // getActivity() is non-null here because onCreateView runs only while the fragment is
        // attached.
        myClipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);

        // A null CODE_ITEM makes the getter calls below throw, so it has to be assigned before
        // this sheet is opened.
        codeItem = Common.CODE_ITEM;

        txtTotalTeam.setText(codeItem.getTotalTeam());
        txtWinners.setText(codeItem.getWinners());
        // Kept in a field so the click handler copies exactly the code that was displayed.
        contestCode = codeItem.getContestCode();
        txtContestCode.setText(codeItem.getContestCode());

        btnCopyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "text" is only the clip's description label; the clip content is the contest
                // code.
                myClip = ClipData.newPlainText("text", contestCode);
                myClipboard.setPrimaryClip(myClip);
                Toast.makeText(getContext(), "Code Copy Successfully", Toast.LENGTH_SHORT).show();
            }
        });

        return v;
    }
}
