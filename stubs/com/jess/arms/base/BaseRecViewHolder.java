// Stands in for the MVPArms fork's BaseRecViewHolder (com.jess.arms.base.BaseRecViewHolder): the
// holder that BaseRecAdapter binds.
package com.jess.arms.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseRecViewHolder extends RecyclerView.ViewHolder {

    public BaseRecViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
