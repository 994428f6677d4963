/*
 * Supplies a two-level list: groups come from list, and the children of group g come from
 * child_text_array.get(g). The two lists must line up by index, and child_text_array must hold an
 * entry for every group. Each group row is a plain item_one layout with no data bound, while each
 * child row shows the child's title name. Ids are raw positions and are reported as stable.
 */
package com.privivel.obrao.pay.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.entity.hotellistbean;

import java.util.List;

public class ExpandableListAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<hotellistbean.VarList> list;
    private List<List<hotellistbean.VarList.DataConf>> child_text_array;

    public ExpandableListAdapter(Context context, List<hotellistbean.VarList> list, List<List<hotellistbean.VarList.DataConf>> child_text_array) {
        this.context=context;
        this.list = list;
        this.child_text_array = child_text_array;

    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Throws IndexOutOfBoundsException if child_text_array has fewer entries than list,
        // because it is indexed by group position.
        return child_text_array.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return  list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return child_text_array.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is only the child position, so the second child of every group gets id 1. Ids
        // only need to differ within one group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The group row is returned exactly as inflated: neither the group item nor isExpanded
        // changes it.
        LinearLayout layout = (LinearLayout) LinearLayout.inflate(context,R.layout.item_one,null);


        return layout;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        RelativeLayout layout = (RelativeLayout) RelativeLayout.inflate(context,R.layout.item_two,null);
        TextView mtv=layout.findViewById(R.id.tv_title);
        mtv.setText(child_text_array.get(groupPosition).get(childPosition).getTitlename());

        return layout;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child is selectable, so child clicks reach the ExpandableListView's child click
        // listener.
        return true;
    }
}
