/*
 * Runs a keyword search screen. The search button and the keyboard's search action both validate
 * the typed text, store it in SPUtil's history, redraw the history chips and open
 * IntegralSearchDetailActivity with the keyword in the "name" extra. initHistory rebuilds the chip
 * row from stored history each time, and tapping a chip repeats a search with that entry. Only
 * iv_back is bound by ButterKnife; the other views are looked up in initView, which must run
 * before any listener or initHistory call touches them.
 */
package com.privivel.obrao.pay.activity.shoppingmall3;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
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

public class IntegralSearchActivity extends BaseActivity {

    TextView button_search;
    ZFlowLayout historyFl;
    /**
     * Filled by the binding class, so it must already be bound when initView sets its listener.
     */
    @BindView(R.id.iv_back)
    ImageView iv_back;

    EditText autoSearch;

    @Override
    protected void initView(Bundle savedInstanceState) {
        historyFl = (ZFlowLayout) findViewById(R.id.history_fl);
        autoSearch = (EditText) findViewById(R.id.autoSearch);
        button_search = (TextView) findViewById(R.id.button_search);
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

                // Hides the soft keyboard first, but only if it is showing.
                if (KeyBoardUtils.isSoftShowing(IntegralSearchActivity.this)) {
                    KeyBoardUtils.hintKeyboard(IntegralSearchActivity.this);
                }

                String keyword = autoSearch.getText().toString();
                // Only null or exactly empty text is rejected here; a keyword of two spaces passes
                // on to the emoji check and is searched as is.
                if (isNullorEmpty(keyword)) {
                    ToastUtils.showShort("请输入搜索内容");
                } else {
                    if (hasEmoji(autoSearch.getText().toString())) {
                        ToastUtils.showShort("请输入正确搜索内容");
                    } else {
                        String text = autoSearch.getText().toString();
                        if (!isNullorEmpty(text)) {
                            SPUtil.getInstance1(IntegralSearchActivity.this).save1(autoSearch.getText().toString());
                        }
                        // History is redrawn before the detail screen opens, so the new keyword
                        // already appears as a chip on return.
                        initHistory();
                        Intent intent = new Intent(IntegralSearchActivity.this, IntegralSearchDetailActivity.class);
                        intent.putExtra("name", text);
                        startActivity(intent);
                    }
                }
            }
        });
        autoSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other actions return false so the editor keeps its default handling; the search
                // action is always consumed, even when the text is blank.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Unlike the button path, blanks are checked after trim, so two spaces are
                    // ignored here with no toast, yet the untrimmed text is what gets saved and
                    // sent.
                    if (!TextUtils.isEmpty(autoSearch.getText().toString().trim())) {
                        if (!isNullorEmpty(autoSearch.getText().toString().trim())) {
                            if (hasEmoji(autoSearch.getText().toString())) {
                                ToastUtils.showShort("请输入正确搜索内容");
                            } else {
                                String text = autoSearch.getText().toString();
                                if (!isNullorEmpty(text)) {
                                    SPUtil.getInstance1(IntegralSearchActivity.this).save1(autoSearch.getText().toString());
                                }
                                initHistory();
                                Intent intent = new Intent(IntegralSearchActivity.this, IntegralSearchDetailActivity.class);
                                intent.putExtra("name", text);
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

    /**
     * Compiles the pattern on each call and returns true as soon as any part of content matches
     * one of its ranges; content must not be null, or the matcher throws.
     */
    public static boolean hasEmoji(String content) {
        Pattern pattern = null;
        Matcher matcher = null;

        String reg = "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]";

        pattern = Pattern.compile(reg);
        matcher = pattern.matcher(content);

        if (matcher.find()) {
            return true;
        } else {
            return false;
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_seach;
    }

    private boolean isNullorEmpty(String string) {
        return (string == null || "".equals(string));
    }

    /**
     * Removes and rebuilds every chip, so calling it after each save keeps the row in step with
     * storage.
     */
    private void initHistory() {
        final String[] data = SPUtil.getInstance1(this).getHistoryList1();
        //For the FlowLayout
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        // Margins are in pixels, 10 on each side of every chip.
        int margin = 10;
        layoutParams.setMargins(margin, margin, margin, margin);
        historyFl.removeAllViews();
        for (int i = 0; i < data.length; i++) {
            // Stops at the first null or empty entry, so no entry after a gap is shown.
            if(isNullorEmpty(data[i])) break;
            View view = getLayoutInflater().inflate(R.layout.adapter_search_keyword, null);
            TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
            tvContent.setText(data[i]);
            historyFl.addView(view, layoutParams);
            // Copied into a final local so each click listener reads its own chip's entry.
            final int j = i;
            tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (KeyBoardUtils.isSoftShowing(IntegralSearchActivity.this)) {
                        KeyBoardUtils.hintKeyboard(IntegralSearchActivity.this);
                    }

                    String string = data[j];
                    autoSearch.setText(string);
                    // Puts the cursor after the filled-in text.
                    autoSearch.setSelection(string.length());

                    // The tapped keyword is saved again, the same way a typed search is.
                    if (!isNullorEmpty(string)) {
                        SPUtil.getInstance1(IntegralSearchActivity.this).save1(autoSearch.getText().toString());
                    }
                    Log.e("sdfsdfs", autoSearch.getText().toString());
                    Intent intent = new Intent(IntegralSearchActivity.this, IntegralSearchDetailActivity.class);
                    intent.putExtra("name", autoSearch.getText().toString());
                    startActivity(intent);
                }
            });
        }
    }

}
