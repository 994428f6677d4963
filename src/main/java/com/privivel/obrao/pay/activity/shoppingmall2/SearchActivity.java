/*
 * Search entry screen: the user types a keyword or taps a past one. Each accepted search is saved
 * through SPUtil and opens SearchDetailActivity with the text under "name". initHistory draws the
 * recent searches from SPUtil as tappable chips in a flow layout. It runs at start and again after
 * each typed search, so a new term appears at once. The search button and the keyboard's search
 * action apply similar checks, and they refuse empty text or text matching hasEmoji with a toast.
 */
package com.privivel.obrao.pay.activity.shoppingmall2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.mm.opensdk.utils.Log;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;
import com.privivel.obrao.pay.utils.KeyBoardUtils;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.ZFlowLayout;
import com.privivel.obrao.pay.utils.comm.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchActivity extends BaseActivity {

    ZFlowLayout historyFl;
    EditText autoSearch;
    /**
     * Only iv_back is injected, by SearchActivity_ViewBinding; the other views are looked up in
     * initView.
     */
    @BindView(R.id.iv_back)
    ImageView iv_back;
    TextView button_search;

    @Override
    protected void initView(Bundle savedInstanceState) {
        historyFl = findViewById(R.id.history_fl);
        autoSearch = (EditText) findViewById(R.id.autoSearch);
        button_search = (TextView) findViewById(R.id.button_search);

        // Needs historyFl, so it must run after the lookup above; it runs before any listener is
        // set.
        initHistory();
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        button_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (KeyBoardUtils.isSoftShowing(SearchActivity.this)) {
                    KeyBoardUtils.hintKeyboard(SearchActivity.this);
                }
                // Checks the raw text, so a space-only entry passes and is saved and searched as
                // typed.
                if (isNullorEmpty(autoSearch.getText().toString())) {
                    ToastUtils.showShort("请输入搜索内容");
                } else {
                    if (hasEmoji(autoSearch.getText().toString())){
                        ToastUtils.showShort("请输入正确搜索内容");
                    }else{
                        String name = autoSearch.getText().toString();
                        if (!isNullorEmpty(name)) {
                            // Saving before initHistory lets the redrawn chips include this term.
                            SPUtil.getInstance(SearchActivity.this).save(autoSearch.getText().toString());
                        }
                        initHistory();
                        Intent intent = new Intent(SearchActivity.this, SearchDetailActivity.class);
                        intent.putExtra("name", name);
                        startActivity(intent);
                    }
                }


            }
        });
        autoSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; other actions return false so
                // their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Text that is blank after trimming is ignored with no toast, yet the search
                    // key still counts as handled. Non-blank text is searched untrimmed.
                    if (!TextUtils.isEmpty(autoSearch.getText().toString().trim())) {
                        if (!isNullorEmpty(autoSearch.getText().toString().trim())) {
                            if (hasEmoji(autoSearch.getText().toString())){
                                ToastUtils.showShort("请输入正确搜索内容");
                            }else{
                                String name = autoSearch.getText().toString();
                                if (!isNullorEmpty(name)) {
                                    SPUtil.getInstance(SearchActivity.this).save(autoSearch.getText().toString());
                                }
                                initHistory();
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(SearchActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager
                                        .HIDE_NOT_ALWAYS);
                                Intent intent = new Intent(SearchActivity.this, SearchDetailActivity.class);
                                intent.putExtra("name", name);
                                startActivity(intent);
                            }
                        } else {
                            ToastUtils.showShort("请输入搜索内容");
                        }
                    }
                    return true;
                }


                return false;
            }
        });


    }
    //判断是否包含emoji表情
    public static boolean hasEmoji(String content) {

        // The two surrogate-pair ranges cover U+1F000 to U+1F3FF and U+1F400 to U+1F7FF, and the
        // last range covers U+2600 to U+27FF. find() needs just one such character anywhere, so
        // "ok☀" is rejected as a whole.
        Pattern pattern = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]");

        Matcher matcher = pattern.matcher(content);

        if (matcher.find()) {

            return true;
        }

        return false;
    }

    /**
     * 判断空
     */
    private boolean isNullorEmpty(String str) {
        // Only null and "" count as empty; whitespace is treated as content.
        return null == str || "".equals(str);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_seach;
    }


    /**
     * Rebuilds the chips from SPUtil's stored list. Clearing first keeps repeated calls from
     * duplicating them.
     */
    private void initHistory() {
        String[] data = SPUtil.getInstance(this).getHistoryList();
        ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        // Margins are 10 pixels on each side, and every chip shares this one params object.
        margin.setMargins(10, 10, 10, 10);

        historyFl.removeAllViews();
        for (int i = 0; i < data.length; i++) {// 循环加入控件
            // The first null or empty entry ends the whole method, so no later entries are drawn.
            if (isNullorEmpty(data[i])) {
                return;
            }
            View view = getLayoutInflater().inflate(R.layout.adapter_search_keyword, null);
            TextView content = (TextView) view.findViewById(R.id.tv_content);
            content.setText(data[i]);
            historyFl.addView(view, margin);
            // Copied into a final local so the listener can read data[j] when the chip is tapped.
            final int j = i;
            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (KeyBoardUtils.isSoftShowing(SearchActivity.this)) {
                        KeyBoardUtils.hintKeyboard(SearchActivity.this);
                    }
                    // Putting the tapped term in the box with the cursor at its end leaves it
                    // ready to edit on return.
                    autoSearch.setText(data[j]);
                    autoSearch.setSelection(data[j].length());
                    if (!isNullorEmpty(data[j])) {
                        // Tapping a chip saves the term again but does not redraw the chips.
                        SPUtil.getInstance(SearchActivity.this).save(autoSearch.getText().toString());
                    }
                    Log.e("sdfsdfs", autoSearch.getText().toString());
                    Intent intent = new Intent(SearchActivity.this, SearchDetailActivity.class);
                    intent.putExtra("name", autoSearch.getText().toString());
                    startActivity(intent);

                }
            });

        }


    }

}
