/*
 * Shows a two-pane floor directory: a left RecyclerView of floor names F1 to F7 and a right
 * SortDetailFragment listing the entries of every floor. initView wires the back button and the
 * left list, then initData clears the holders in getData and sends one GET request. On success the
 * JSON is parsed into LouCenBean, each entry is sorted into its floor's group, the left adapter is
 * built from the group names and the fragment is added with the groups as its arguments. Selection
 * flows both ways through setChecked: a left tap passes a flat index to the fragment, and the
 * fragment's check callback moves the left highlight and the sticky header tag.
 */
package com.privivel.obrao.pay.utils.view.cll;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 联动的recyclerview
 */
public class GangedRvActivity extends BaseActivity implements CheckListener {
	private Context mContext;
	private RecyclerView rvSort;
	private SortAdapter mSortAdapter;
	private LinearLayoutManager mLinearLayoutManager;
	private SortDetailFragment mSortDetailFragment;
	/**
	 * Set to true when a left item is tapped and cleared when a callback arrives with isClick
	 * false.
	 */
	private boolean isMoved;
	/**
	 * Last tapped left position, read as the sticky header tag in the click branch of setChecked.
	 */
	private int targetPosition;
	ImageView iv_back;
	List<String> list;
	private SortBean mSortBean;
	/**
	 * Groups in floor order; the same list is handed to mSortBean and from there to the fragment,
	 * so its order defines every index used in setChecked.
	 */
	ArrayList<SortBean.CategoryOneArrayBean> categoryOneArrayBeans;

	@Override
	protected void initView(Bundle savedInstanceState) {
		// Kept for the layout manager, divider and adapter, which all need a Context.
		mContext = this;
		iv_back = findViewById(R.id.iv_back);
		iv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// The adapter is not set here; rvSort stays empty until the network response arrives in
		// initright.
		rvSort = (RecyclerView) findViewById(R.id.rv_sort);
		mLinearLayoutManager = new LinearLayoutManager(mContext);
		rvSort.setLayoutManager(mLinearLayoutManager);
		DividerItemDecoration decoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
		rvSort.addItemDecoration(decoration);
	}

	@Override
	protected void initData() {
		getData();
	}

	@Override
	public void getData() {
		// Fresh holders on each call, so a repeated getData does not append a second set of seven
		// groups to old ones.
		list = new ArrayList<>();
		mSortBean = new SortBean();
		categoryOneArrayBeans = new ArrayList<>();
		initright();
	}

	private void initright() {
		// Everything below runs only in onSuccess, so on a failed request the left list and the
		// fragment are never created.
		OkGo.<String>get(InfoUtils.getURL() + "wx/floorpoint").execute(new StringCallback() {
			@Override
			public void onSuccess(String s, Call call, Response response) {
				LouCenBean louCenBean = new Gson().fromJson(s, LouCenBean.class);
				SortBean.CategoryOneArrayBean.CategoryTwoArrayBean data;
				// Seven fixed groups named F1 to F7 are built up front, so a floor with no entries
				// still shows up as an empty group.
				SortBean.CategoryOneArrayBean categoryOneArrayBean1 = new SortBean.CategoryOneArrayBean();
				List<SortBean.CategoryOneArrayBean.CategoryTwoArrayBean> categoryTwoArray1 = new ArrayList<SortBean.CategoryOneArrayBean.CategoryTwoArrayBean>();
				categoryOneArrayBean1.setName("F1");
				SortBean.CategoryOneArrayBean categoryOneArrayBean2 = new SortBean.CategoryOneArrayBean();
				List<SortBean.CategoryOneArrayBean.CategoryTwoArrayBean> categoryTwoArray2 = new ArrayList<SortBean.CategoryOneArrayBean.CategoryTwoArrayBean>();
				categoryOneArrayBean2.setName("F2");
				SortBean.CategoryOneArrayBean categoryOneArrayBean3 = new SortBean.CategoryOneArrayBean();
				List<SortBean.CategoryOneArrayBean.CategoryTwoArrayBean> categoryTwoArray3 = new ArrayList<SortBean.CategoryOneArrayBean.CategoryTwoArrayBean>();
				categoryOneArrayBean3.setName("F3");
				SortBean.CategoryOneArrayBean categoryOneArrayBean4 = new SortBean.CategoryOneArrayBean();
				List<SortBean.CategoryOneArrayBean.CategoryTwoArrayBean> categoryTwoArray4 = new ArrayList<SortBean.CategoryOneArrayBean.CategoryTwoArrayBean>();
				categoryOneArrayBean4.setName("F4");
				SortBean.CategoryOneArrayBean categoryOneArrayBean5 = new SortBean.CategoryOneArrayBean();
				List<SortBean.CategoryOneArrayBean.CategoryTwoArrayBean> categoryTwoArray5 = new ArrayList<SortBean.CategoryOneArrayBean.CategoryTwoArrayBean>();
				categoryOneArrayBean5.setName("F5");
				SortBean.CategoryOneArrayBean categoryOneArrayBean6 = new SortBean.CategoryOneArrayBean();
				List<SortBean.CategoryOneArrayBean.CategoryTwoArrayBean> categoryTwoArray6 = new ArrayList<SortBean.CategoryOneArrayBean.CategoryTwoArrayBean>();
				categoryOneArrayBean6.setName("F6");
				SortBean.CategoryOneArrayBean categoryOneArrayBean7 = new SortBean.CategoryOneArrayBean();
				List<SortBean.CategoryOneArrayBean.CategoryTwoArrayBean> categoryTwoArray7 = new ArrayList<SortBean.CategoryOneArrayBean.CategoryTwoArrayBean>();
				categoryOneArrayBean7.setName("F7");


				// Routes each entry by FLOOR into the matching group and keeps response order
				// within a group; entries with FLOOR 2, 1, 2 give F1 one entry and F2 two. A FLOOR
				// outside 1 to 7, including 0 from a missing key, matches no branch and the entry
				// is dropped.
				for (int i = 0; i < louCenBean.getData().size(); i++) {
					if (louCenBean.getData().get(i).getfLOOR() == 1) {
						data = new SortBean.CategoryOneArrayBean.CategoryTwoArrayBean();
						data.setImgsrc(louCenBean.getData().get(i).getCOMPANY_SMALL_URL());
						data.setName(louCenBean.getData().get(i).getCOMPANY_NAME());
						// The entry's ID is stored as the cacode of the child item.
						data.setCacode(louCenBean.getData().get(i).getID());
						categoryTwoArray1.add(data);
					} else if (louCenBean.getData().get(i).getfLOOR() == 2) {
						data = new SortBean.CategoryOneArrayBean.CategoryTwoArrayBean();
						data.setImgsrc(louCenBean.getData().get(i).getCOMPANY_SMALL_URL());
						data.setName(louCenBean.getData().get(i).getCOMPANY_NAME());
						data.setCacode(louCenBean.getData().get(i).getID());
						categoryTwoArray2.add(data);
					} else if (louCenBean.getData().get(i).getfLOOR() == 3) {
						data = new SortBean.CategoryOneArrayBean.CategoryTwoArrayBean();
						data.setImgsrc(louCenBean.getData().get(i).getCOMPANY_SMALL_URL());
						data.setName(louCenBean.getData().get(i).getCOMPANY_NAME());
						data.setCacode(louCenBean.getData().get(i).getID());
						categoryTwoArray3.add(data);
					} else if (louCenBean.getData().get(i).getfLOOR() == 4) {
						data = new SortBean.CategoryOneArrayBean.CategoryTwoArrayBean();
						data.setImgsrc(louCenBean.getData().get(i).getCOMPANY_SMALL_URL());
						data.setName(louCenBean.getData().get(i).getCOMPANY_NAME());
						data.setCacode(louCenBean.getData().get(i).getID());
						categoryTwoArray4.add(data);
					} else if (louCenBean.getData().get(i).getfLOOR() == 5) {
						data = new SortBean.CategoryOneArrayBean.CategoryTwoArrayBean();
						data.setImgsrc(louCenBean.getData().get(i).getCOMPANY_SMALL_URL());
						data.setName(louCenBean.getData().get(i).getCOMPANY_NAME());
						data.setCacode(louCenBean.getData().get(i).getID());
						categoryTwoArray5.add(data);
					} else if (louCenBean.getData().get(i).getfLOOR() == 6) {
						data = new SortBean.CategoryOneArrayBean.CategoryTwoArrayBean();
						data.setImgsrc(louCenBean.getData().get(i).getCOMPANY_SMALL_URL());
						data.setName(louCenBean.getData().get(i).getCOMPANY_NAME());
						data.setCacode(louCenBean.getData().get(i).getID());
						categoryTwoArray6.add(data);
					} else if (louCenBean.getData().get(i).getfLOOR() == 7) {
						data = new SortBean.CategoryOneArrayBean.CategoryTwoArrayBean();
						data.setImgsrc(louCenBean.getData().get(i).getCOMPANY_SMALL_URL());
						data.setName(louCenBean.getData().get(i).getCOMPANY_NAME());
						data.setCacode(louCenBean.getData().get(i).getID());
						categoryTwoArray7.add(data);
					}
				}
				categoryOneArrayBean1.setCategoryTwoArray(categoryTwoArray1);
				categoryOneArrayBean2.setCategoryTwoArray(categoryTwoArray2);
				categoryOneArrayBean3.setCategoryTwoArray(categoryTwoArray3);
				categoryOneArrayBean4.setCategoryTwoArray(categoryTwoArray4);
				categoryOneArrayBean5.setCategoryTwoArray(categoryTwoArray5);
				categoryOneArrayBean6.setCategoryTwoArray(categoryTwoArray6);
				categoryOneArrayBean7.setCategoryTwoArray(categoryTwoArray7);
				// Add order makes group index equal floor minus one, which setChecked relies on
				// when summing the sizes of earlier groups.
				categoryOneArrayBeans.add(categoryOneArrayBean1);
				categoryOneArrayBeans.add(categoryOneArrayBean2);
				categoryOneArrayBeans.add(categoryOneArrayBean3);
				categoryOneArrayBeans.add(categoryOneArrayBean4);
				categoryOneArrayBeans.add(categoryOneArrayBean5);
				categoryOneArrayBeans.add(categoryOneArrayBean6);
				categoryOneArrayBeans.add(categoryOneArrayBean7);

				mSortBean.setCategoryOneArray(categoryOneArrayBeans);

				List<SortBean.CategoryOneArrayBean> categoryOneArray = mSortBean.getCategoryOneArray();
				// Names are copied in group order, so left adapter position p refers to group p.
				for (int i = 0; i < categoryOneArray.size(); i++) {
					list.add(categoryOneArray.get(i).getName());
				}
				mSortAdapter = new SortAdapter(mContext, list, new RvListener() {
					@Override
					public void onItemClick(int p1, int p2) {
						// Taps are ignored until createFragment has run; p2 is taken as the left
						// position to select.
						if (mSortDetailFragment != null) {
							isMoved = true;
							targetPosition = p2;
							setChecked(p2, true);
						}
					}
				});
				// The adapter is attached before createFragment, so the fragment is created as
				// soon as the list can receive taps.
				rvSort.setAdapter(mSortAdapter);
				createFragment();

			}
		});
	}


	/**
	 * Reads a whole asset file into a string; on an IOException the error is logged and the empty
	 * content is returned.
	 */
	private String getAssetsData(String path) {
		String content = "";
		try {
			//Open the file
			InputStream is = getAssets().open(path);
			//Gets the size of the file
			int len = is.available();
			//The array to store the file
			byte[] buffer = new byte[len];
			//Read in
			is.read(buffer);
			//Close the open file
			is.close();
			//Convert the bytes to a string
			content = new String(buffer);
		} catch (IOException e) {
			e.printStackTrace();
			Log.e("fuck", e.getMessage());
		}
		return content;
	}

	@Override
	protected int setLayoutContent() {
		// The layout must hold iv_back, rv_sort and lin_fragment, the ids this class looks up.
		return R.layout.activity_ganged_rv;
	}

	public void createFragment() {
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		mSortDetailFragment = new SortDetailFragment();
		Bundle bundle = new Bundle();
		// The groups are passed under the key "right"; the cast requires the stored list to be an
		// ArrayList whose items are Parcelable.
		bundle.putParcelableArrayList("right", (ArrayList<? extends Parcelable>) mSortBean.getCategoryOneArray());
		mSortDetailFragment.setArguments(bundle);
		// Registers this activity so the fragment can report scroll positions back through check.
		mSortDetailFragment.setListener(this);
		fragmentTransaction.add(R.id.lin_fragment, mSortDetailFragment);
		// commitAllowingStateLoss lets the add go ahead even if the response arrives after the
		// activity state was saved, at the cost of that transaction not being restored.
		fragmentTransaction.commitAllowingStateLoss();
	}

	/**
	 * 右边setcheck
	 */
	private void setChecked(int position, boolean isClick) {
		Log.d("p-------->", String.valueOf(position));
		// A click moves the left highlight and also repositions the fragment. The flat index adds
		// one per earlier group plus all of its children. If F1 has 3 entries and F2 has 2,
		// tapping position 2 gives sum 5 and setData(7).
		if (isClick) {
			mSortAdapter.setCheckedPosition(position);
			int sum = 0;
			for (int i = 0; i < position; i++) {
				sum += mSortBean.getCategoryOneArray().get(i).getCategoryTwoArray().size();
			}
			mSortDetailFragment.setData(position + sum);
			// The tag uses targetPosition, which the tap handler set to the same value just before
			// calling this.
			ItemHeaderDecoration.setCurrentTag(String.valueOf(targetPosition));//悬停ItemDecoration显示的tag
		} else {
			// Callbacks from the fragment move only the left highlight and the sticky tag, without
			// calling back into the fragment.
			if (isMoved) {
				isMoved = false;
			}
			mSortAdapter.setCheckedPosition(position);
			ItemHeaderDecoration.setCurrentTag(String.valueOf(position));//悬停ItemDecoration显示的tag
		}
		// Both branches recenter the left list on the selected floor.
		moveToCenter(position);
	}

	/**
	 * RecyclerView移动到当前位置，使其尽可能居中
	 */
	private void moveToCenter(int position) {
		//将点击的position转换为当前屏幕上可见的item的position以便于滑动计算
		View childAt = rvSort.getChildAt(position - mLinearLayoutManager.findFirstVisibleItemPosition());
		// getChildAt returns null when the item is off screen, in which case no scroll happens.
		if (childAt != null) {
			// The offset is the child's top minus half the list height. With top 600 and height
			// 800 it scrolls by 200, which places the child's top at the list's middle.
			int y = (childAt.getTop() - (rvSort.getHeight() / 2));
			//滑动使其居中
			rvSort.smoothScrollBy(0, y);
		}
	}

	private void initView() {
		iv_back = findViewById(R.id.iv_back);
		iv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		rvSort = (RecyclerView) findViewById(R.id.rv_sort);
		mLinearLayoutManager = new LinearLayoutManager(mContext);
		rvSort.setLayoutManager(mLinearLayoutManager);
		DividerItemDecoration decoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
		rvSort.addItemDecoration(decoration);
	}

	@Override
	public void check(int position, boolean isClick) {
		// Forwards the fragment's report to setChecked, with isClick as the fragment passed it.
		setChecked(position, isClick);
	}


}
