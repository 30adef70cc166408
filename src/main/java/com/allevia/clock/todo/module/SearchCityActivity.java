/*
 * Lets the user type a city name and look it up with the Places autocomplete API, limited to
 * cities. initView reads the from extra, initializes Places once per process with a key that
 * DesCrypto decrypts at runtime, and creates a client. It then wires the result list, the
 * keyboard's search action, a search icon and a back button. Both search triggers skip empty text
 * and call searchCity, which sends the request and hands success and failure to listeners that
 * hold this activity.
 */
package com.allevia.clock.todo.module;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.allevia.clock.todo.R;
import com.allevia.clock.todo.base.activity.BaseActivity;

import aspect.ViewClickAspect;
import app.databinding.CitySearchBinding;
import app.home.listeners.AutocompleteFailureListener;
import app.home.listeners.AutocompleteSuccessListener;
import app.weather.view.adapter.CitySearchAdapter;
import app.util.DesCrypto;

public class SearchCityActivity extends BaseActivity<CitySearchBinding> {

    public CitySearchAdapter cityAdapter;
    public PlacesClient placesClient;
    /**
     * The screen that opened the search, read from the from extra; it is 0 when the extra is
     * absent.
     */
    public int fromSource;

    /**
     * Callers pass the source as an int under the from key that initView reads back.
     */
    public static void start(Context context, int from) {
        Intent startIntent = new Intent(context, SearchCityActivity.class);
        startIntent.putExtra("from", from);
        context.startActivity(startIntent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_city;
    }

    @Override
    public void initView() {
        fromSource = getIntent().getIntExtra("from", 0);
        // Places is initialized only if no earlier call did so; if decryption throws, the trace is
        // printed and the key stays null.
        if(!Places.isInitialized()){
            String apiKey = null;
            try {
                apiKey = new DesCrypto().decrypt("FCE72E9A542D1BB4E124AE878F31E7E171A081352CF874B9A99258D59DBA74BA37CD26D5E7B1CDB9");
            } catch (Exception e) {
                e.printStackTrace();
            }
            Places.initialize(getApplicationContext(), apiKey);
        }
        placesClient = Places.createClient(this);
        cityAdapter = new CitySearchAdapter(this);
        // The adapter reports row taps to this listener, which keeps the activity for later work.
        cityAdapter.listener = new CityClickListener(this) {
        };
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.mRecyclerView.setAdapter(cityAdapter);

        binding.editSearch.setFocusable(true);
        binding.editSearch.setFocusableInTouchMode(true);
        // Requesting focus puts the cursor in the search box as the screen opens.
        binding.editSearch.requestFocus();

        binding.editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        // Runs only for the search action; other editor actions reach no code
                        // here.
                        String query = binding.editSearch.getText().toString();
                        if (!TextUtils.isEmpty(query)) {
                            searchCity(SearchCityActivity.this, query);
                        }
                        break;
                }
                // Returning false leaves the editor's default action handling in place, even after
                // a search was started.
                return false;
            }
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickAspect.trackClick(v);
                finish();
            }
        });
        binding.ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickAspect.trackClick(v);
                String query = binding.editSearch.getText().toString();
                if (!TextUtils.isEmpty(query)) {
                    searchCity(SearchCityActivity.this, query);
                }
            }
        });
    }

    /**
     * Holds the search screen for the place fetch listeners.
     */
    public static class CitySearchCallback {
        /**
         * Kept so listener subclasses can reach the activity and its client.
         */
        public final SearchCityActivity activity;

        public CitySearchCallback(SearchCityActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * The adapter's listener: a tapped row fetches its place through the activity's client.
     */
    public static class CityClickListener extends CitySearchCallback implements CitySearchAdapter.OnCityClickListener {
        public CityClickListener(SearchCityActivity activity) {
            super(activity);
        }
    }

    public static void searchCity(SearchCityActivity activity, String searchCityStr) {
        // Create a new token for the autocomplete session.
        AutocompleteSessionToken token = AutocompleteSessionToken.newInstance();

        // Use the builder to create a FindAutocompletePredictionsRequest.
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                .setTypeFilter(TypeFilter.CITIES)
                .setSessionToken(token)
                .setQuery(searchCityStr)
                .build();
        // The task completes asynchronously; success and failure each go to a listener built with
        // the activity, so results arrive after searchCity has returned.
        activity.placesClient.findAutocompletePredictions(request).
                addOnSuccessListener(new AutocompleteSuccessListener(activity)).
                addOnFailureListener(new AutocompleteFailureListener(activity));
    }
}
