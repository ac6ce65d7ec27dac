/*
 * Shows the shopping cart by hosting ShoppingCartFragment in the R.id.fragment container with the
 * title bar hidden; it loads no data itself.
 */
package com.selritor.person.activity;

import android.os.Bundle;

import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.person.fragment.ShoppingCartFragment;

public class ShoppingCartActivity extends BaseActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart);
    }

    @Override
    public void initViews() {
        setVisibilityTitle(false);
        // Adds the fragment only when the container is empty, so a fragment restored by the
        // fragment manager is not joined by a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, ShoppingCartFragment.newInstance("", "")).commit();
        }

    }

    @Override
    public void loadData() {

    }

}
