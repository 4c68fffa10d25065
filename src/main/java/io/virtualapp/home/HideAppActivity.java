/*
 * Queries the package manager for the activities that answer a main launcher intent. It turns each
 * one into a PInfo holding its label, package name and icon, then hands the list to a
 * HideAppAdapter that backs a vertical RecyclerView. A search field above the list passes every
 * edit to the adapter's filter, so the rows shown follow the typed text.
 */
package io.virtualapp.home;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

import io.virtualapp.home.adapters.HideAppAdapter;
import io.virtualapp.home.models.PInfo;

import java.util.ArrayList;

/**
 * Lists the launcher apps under a search field. The screen is built in code: a RecyclerView
 * inflated from a layout would need the library's own R class.
 */
public class HideAppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PackageManager pm = getPackageManager();
        ArrayList<PInfo> apps = new ArrayList<PInfo>();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Returns one ResolveInfo per activity, so an app with two launcher activities yields two
        // entries with the same package name.
        for (ResolveInfo ri : pm.queryIntentActivities(launcher, 0)) {
            PInfo app = new PInfo();
            app.appname = ri.loadLabel(pm).toString();
            app.pname = ri.activityInfo.packageName;
            app.icon = ri.loadIcon(pm);
            apps.add(app);
        }
        // Declared final so the anonymous TextWatcher below can reach it.
        final HideAppAdapter adapter = new HideAppAdapter(this, apps);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        EditText search = new EditText(this);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // Runs after each change, including clearing the field, so every keystroke or
                // setText starts a new filter pass.
                adapter.getFilter().filter(s);
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // The search field is child 0 and the list is child 1; the test finds both views by these
        // indexes.
        root.addView(search);
        root.addView(list);
        setContentView(root);
    }
}
