/*
 * Main screen: onCreate shows the grid, wires the search field, settings button and banner close
 * button, then asks for a consent update. Once consent is checked, onConsentChecked loads the
 * bottom banner. Returning from settings with RESULT_OK replaces the grid, so new columns or
 * orientation take effect.
 */
package vr.development.flowers.wallpapers.hd;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.search.grid.AdListenerProxy;
import app.search.grid.ConsentUpdateListener;
import app.search.grid.SearchFragment;

import banner.BannerSize;
import banner.BannerView;

import common.AdCallbackHolder;

import host.FragmentHost;

import requests.AdRequest;

/**
 * The launcher: the search grid, a search field, a button to the settings screen and the bottom banner.
 */
public class MainActivity extends FragmentHost {
    public static final int REQUEST_SETTINGS = 1;
    public F2.S_2 consentInformation;
    public SearchFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Has to run before the listeners below, which use fragment.
        showGrid();
        EditText searchField = findViewById(R.id.search_field);
        searchField.setOnEditorActionListener((field, actionId, event) -> {
            // Every search starts at page 1 with the trimmed text; returning true marks the editor
            // action as handled.
            fragment.search(1, field.getText().toString().trim(), true);
            return true;
        });
        findViewById(R.id.settings).setOnClickListener(
                view -> startActivityForResult(new Intent(this, HelperActivity.class), REQUEST_SETTINGS));
        findViewById(R.id.close_ad).setOnClickListener(view -> {
            // Hides both the banner area and the close button; nothing in this class shows them
            // again.
            findViewById(R.id.ad_layout).setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        });
        consentInformation = new F2.S_2(this);
        consentInformation.requestConsentInfoUpdate(new ConsentUpdateListener(this));
    }

    /** Shows a new search grid, which reads the saved word, columns and orientation. */
    public void showGrid() {
        // A fresh fragment each time, so the saved settings are read again.
        fragment = new SearchFragment();
        fragment.r(this);
        ViewGroup container = findViewById(R.id.container);
        // Cleared first so the old grid's view is not left under the new one.
        container.removeAllViews();
        container.addView(fragment.t(getLayoutInflater(), container));
    }

    /** Loads the bottom banner, which shows in the ad layout once loaded. */
    public void onConsentChecked() {
        ConstraintLayout adLayout = findViewById(R.id.ad_layout);
        BannerView adView = new BannerView(this);
        adView.setAdSize(BannerSize.DEFAULT);
        adView.setAdUnitId(getString(R.string.one_ad));
        // AdListenerProxy gets both the banner and the ad layout; AdsTest finds the banner as the
        // layout's first child, with the layout visible, once it has loaded.
        adView.setAdListener(new AdListenerProxy(this, adView, adLayout));
        adView.loadAd(new AdRequest(new AdCallbackHolder()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // HelperActivity returns RESULT_OK only when settingsChanged is set; RESULT_CANCELED keeps
        // the current grid.
        if (requestCode == REQUEST_SETTINGS && resultCode == RESULT_OK) {
            showGrid();
        }
    }
}
