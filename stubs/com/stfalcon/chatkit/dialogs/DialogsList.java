// Stand-in for com.stfalcon.chatkit.dialogs.DialogsList (ChatKit): the list of chat dialogs, a RecyclerView laid out
// top to bottom (the tree only binds it).
package com.stfalcon.chatkit.dialogs;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DialogsList extends RecyclerView {

    public DialogsList(Context context) {
        this(context, null);
    }

    public DialogsList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }
}
