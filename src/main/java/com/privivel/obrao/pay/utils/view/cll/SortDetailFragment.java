package com.privivel.obrao.pay.utils.view.cll;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.BusinessDetailsActivity;
import com.privivel.obrao.pay.activity.base.adapter.recycleradapter.CommonRecyclerAdapter;
import com.privivel.obrao.pay.activity.base.adapter.recycleradapter.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Right side of the floor guide: every floor's title row followed by its merchants, in one list
 * (so floor g's title is row g + the merchants of the floors before it). The floor on top is
 * pinned by ItemHeaderDecoration, which tells the CheckListener when it changes; setData scrolls
 * a row to the top. A merchant opens its BusinessDetailsActivity.
 */
public class SortDetailFragment extends Fragment {

    private RecyclerView mRecyclerView;
    private LinearLayoutManager mManager;
    private CheckListener mCheckListener;
    private final List<Row> mRows = new ArrayList<>();

    /**
     * One row of the right list: a floor's title or one of its merchants; tag is the floor's
     * index.
     */
    static class Row {
        boolean title;
        String tag;
        String floor;
        SortBean.CategoryOneArrayBean.CategoryTwoArrayBean item;
    }

    public void setListener(CheckListener listener) {
        mCheckListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sort_detail, container, false);
        mRecyclerView = view.findViewById(R.id.rv);
        mManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mManager);
        buildRows();
        mRecyclerView.setAdapter(new CommonRecyclerAdapter<Row>(mRows) {
            @Override
            public int itemViewType(int position) {
                return mRows.get(position).title ? 1 : 0;
            }

            @Override
            public int setLayoutId(int viewType) {
                return viewType == 1 ? R.layout.item_sort_title : R.layout.item_sort_detail;
            }

            @Override
            protected void onBind(RecyclerViewHolder holder, int position, Row row) {
                if (row.title) {
                    holder.setText(R.id.tv_title, row.floor);
                    return;
                }
                holder.setText(R.id.tv_name, row.item.getName());
                holder.setImageByUrl(R.id.iv_image, row.item.getImgsrc(), 13);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), BusinessDetailsActivity.class);
                        intent.putExtra("id", row.item.getCacode());
                        startActivity(intent);
                    }
                });
            }
        });
        ItemHeaderDecoration decoration = new ItemHeaderDecoration(getContext(), mRows);
        decoration.setCheckListener(mCheckListener);
        mRecyclerView.addItemDecoration(decoration);
        return view;
    }

    private void buildRows() {
        mRows.clear();
        ArrayList<SortBean.CategoryOneArrayBean> floors = getArguments() == null ? null
                : getArguments().<SortBean.CategoryOneArrayBean>getParcelableArrayList("right");
        if (floors == null) {
            return;
        }
        for (int i = 0; i < floors.size(); i++) {
            SortBean.CategoryOneArrayBean floor = floors.get(i);
            Row title = new Row();
            title.title = true;
            title.tag = String.valueOf(i);
            title.floor = floor.getName();
            mRows.add(title);
            if (floor.getCategoryTwoArray() != null) {
                for (SortBean.CategoryOneArrayBean.CategoryTwoArrayBean item : floor.getCategoryTwoArray()) {
                    Row row = new Row();
                    row.tag = String.valueOf(i);
                    row.floor = floor.getName();
                    row.item = item;
                    mRows.add(row);
                }
            }
        }
    }

    /**
     * Scrolls the right list so that row n is on top.
     */
    public void setData(int n) {
        if (mManager != null && n >= 0 && n < mRows.size()) {
            mManager.scrollToPositionWithOffset(n, 0);
        }
    }
}
