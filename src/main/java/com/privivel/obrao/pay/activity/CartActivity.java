/*
 * Shows a cart as a list and keeps a total-price label in step with it. onCreate fills one
 * ArrayList with two sample entries and hands that same list to the inner adapter, so the
 * activity, adapter and view holders all work on one shared list. Each row's minus, plus and
 * remove buttons change the entry or the list, then call calculateTotalPrice, which re-sums every
 * entry and rewrites the label.
 */
package com.privivel.obrao.pay.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.entity.CartItem;

import java.util.ArrayList;
import java.util.List;

public class CartActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private CartItemAdapter cartItemAdapter;
    /**
     * Shared by reference with cartItemAdapter, and rows remove entries from it directly, so the
     * total always reflects what the list holds now.
     */
    private List<CartItem> cartItemList;
    private TextView tvTotalPrice;
    private Button btnCheckout;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cart);

        recyclerView = findViewById(R.id.recycler_view);
        tvTotalPrice = findViewById(R.id.tv_total_price);
        btnCheckout = findViewById(R.id.btn_checkout);

        cartItemList = new ArrayList<>();
        // The adapter stores this list reference, not a copy, so the entries added below appear
        // once notifyDataSetChanged is called.
        cartItemAdapter = new CartItemAdapter(cartItemList);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(cartItemAdapter);

        // 添加示例数据
        CartItem.Item gs1 = new CartItem.Item("Item 1", "10.99", R.drawable.crile);
        CartItem.Item gs2 = new CartItem.Item("Item 2", "8.99", R.drawable.crile);

        cartItemList.add(new CartItem(gs1, 2));
        cartItemList.add(new CartItem(gs2, 1));

        cartItemAdapter.notifyDataSetChanged();

        // 计算总价
        calculateTotalPrice();

        btnCheckout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 在这里处理结算按钮的点击逻辑
            }
        });
    }

    /**
     * Rebuilds the total from scratch on each call instead of keeping a running sum. Example with
     * the sample data: 10.99 × 2 + 8.99 × 1 = 30.97, shown as "Total Price: $30.97"; an empty list
     * gives $0.00. Each getTwo() string must parse as a number, or Double.parseDouble throws
     * NumberFormatException.
     */
    private void calculateTotalPrice() {
        double totalPrice = 0;
        for (CartItem cartItem : cartItemList) {
            totalPrice += Double.parseDouble(cartItem.getItem().getTwo()) * cartItem.getI();
        }
        // String.format without a Locale uses the default locale, so the decimal separator can be
        // a comma in some locales.
        tvTotalPrice.setText(String.format("Total Price: $%.2f", totalPrice));
    }

    private class CartItemAdapter extends RecyclerView.Adapter<CartItemViewHolder> {

        private List<CartItem> cartItemList;

        public CartItemAdapter(List<CartItem> cartItemList) {
            this.cartItemList = cartItemList;
        }

        @NonNull
        @Override
        public CartItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_item, parent, false);
            return new CartItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull CartItemViewHolder holder, int position) {
            CartItem cartItem = cartItemList.get(position);
            holder.bindData(cartItem);
        }

        @Override
        public int getItemCount() {
            return cartItemList.size();
        }
    }

    /**
     * An inner class, so its click handlers can reach the activity's cartItemList, cartItemAdapter
     * and calculateTotalPrice.
     */
    private class CartItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivItemImage;
        private TextView tvItemName;
        private TextView tvItemPrice;
        private ImageButton btnMinus;
        private TextView tvQuantity;
        private ImageButton btnPlus;
        private Button btnRemove;

        public CartItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ivItemImage = itemView.findViewById(R.id.item_image);
            tvItemName = itemView.findViewById(R.id.item_name);
            tvItemPrice = itemView.findViewById(R.id.item_price);
            btnMinus = itemView.findViewById(R.id.btn_minus);
            tvQuantity = itemView.findViewById(R.id.tv_quantity);
            btnPlus = itemView.findViewById(R.id.btn_plus);
            btnRemove = itemView.findViewById(R.id.btn_remove);
        }

        /**
         * Runs on every bind, so each listener is replaced and captures the entry this row
         * currently shows. The handlers update the entry, this row's quantity text and the total
         * themselves.
         */
        public void bindData(CartItem cartItem) {
            CartItem.Item gs = cartItem.getItem();
            ivItemImage.setImageResource(gs.getThree());
            tvItemName.setText(gs.getOne());
            tvItemPrice.setText(String.format("$%s", gs.getTwo()));
            tvQuantity.setText(String.valueOf(cartItem.getI()));

            btnMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int quantity = cartItem.getI();
                    // The value stops at 1, so minus never takes it below one; for example 2
                    // becomes 1, and later presses do nothing. Removing the row is left to the
                    // remove button.
                    if (quantity > 1) {
                        quantity--;
                        cartItem.setI(quantity);
                        tvQuantity.setText(String.valueOf(cartItem.getI()));
                        calculateTotalPrice();
                    }
                }
            });

            btnPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int quantity = cartItem.getI();
                    quantity++;
                    cartItem.setI(quantity);
                    // Only this row's text is refreshed, not the whole list, before the total is
                    // recomputed.
                    tvQuantity.setText(String.valueOf(cartItem.getI()));
                    calculateTotalPrice();
                }
            });

            btnRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // List.remove(Object) drops the first entry equal to this one. A full refresh
                    // follows because every later row shifts up a position.
                    cartItemList.remove(cartItem);
                    cartItemAdapter.notifyDataSetChanged();
                    calculateTotalPrice();
                }
            });
        }
    }
}
