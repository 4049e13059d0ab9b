/*
 * Builds the category list when its view is created: it reads every category from DBHelperTheory,
 * hands the list to ListCategorieAdapter and registers itself as the adapter's click listener. A
 * click maps the adapter position back into the same list and starts ListTheoryCatActivity with
 * the category's id and name as the extras id_cat and title. The adapter and onItemClick share
 * this one list, so positions only line up while neither of them replaces it.
 */
package com.valrebex.BelajarBahasaSunda.TheoryUI.FragmentTheoryUI;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrebex.BelajarBahasaSunda.R;
import com.valrebex.BelajarBahasaSunda.TheoryAdapter.ListCategorieAdapter;
import com.valrebex.BelajarBahasaSunda.TheoryModel.Categorie;
import com.valrebex.BelajarBahasaSunda.TheoryUI.TheoryActivity.ListTheoryCatActivity;
import com.valrebex.BelajarBahasaSunda.database.DBHelperTheory;

import java.util.ArrayList;
import java.util.List;

/**
 * Theory categories with their article counts; a row opens that category's articles.
 */
public class FragmentCategorieTheory extends Fragment implements ListCategorieAdapter.ItemClickListener {
    /**
     * Holds only Categorie values, added in onCreateView; onItemClick casts each element back.
     */
    public List<Object> categories;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frament_list_article_theory, container, false);
        Toolbar toolbar = root.findViewById(R.id.toolbar_default);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_baseline_navigate_before_30));
        toolbar.setTitle(R.string.theory_categories);
        // Back pops the activity's fragment back stack and returns to the screen under this one.
        toolbar.setNavigationOnClickListener(v -> requireActivity().getSupportFragmentManager().popBackStack());
        categories = new ArrayList<>(new DBHelperTheory(requireContext()).getListCategories());
        // With no categories the empty view shows over the still-empty list.
        root.findViewById(R.id.empty_layout).setVisibility(categories.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView recyclerView = root.findViewById(R.id.rvListArticle);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ListCategorieAdapter adapter = new ListCategorieAdapter(requireActivity(), categories);
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);
        return root;
    }

    @Override
    public void onItemClick(View view, int position) {
        Categorie categorie = (Categorie) categories.get(position);
        Intent intent = new Intent(getActivity(), ListTheoryCatActivity.class);
        intent.putExtra("id_cat", categorie.getId());
        intent.putExtra("title", categorie.getName());
        startActivity(intent);
    }
}
