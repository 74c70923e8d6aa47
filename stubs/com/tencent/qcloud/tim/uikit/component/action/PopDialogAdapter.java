/* Stand-in for TUIKit's PopDialogAdapter (the kit is not served): a list adapter showing each PopMenuAction's name as a row. */
package com.tencent.qcloud.tim.uikit.component.action;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PopDialogAdapter extends BaseAdapter {
    private List<PopMenuAction> dataSource = new ArrayList<>();

    public void setDataSource(List<PopMenuAction> dataSource) {
        this.dataSource = dataSource;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataSource.size();
    }

    @Override
    public PopMenuAction getItem(int position) {
        return dataSource.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        int padding = Math.round(12 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(padding * 2, padding, padding * 2, padding);
        row.setTextColor(0xFF333333);
        row.setText(getItem(position).getActionName());
        return row;
    }
}
