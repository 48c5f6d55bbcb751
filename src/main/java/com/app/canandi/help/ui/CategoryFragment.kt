/*
 * Lists the help categories inside HelpActivity. On view creation it binds the layout, attaches a
 * CategoryAdapter that starts empty and observes the view model's categories. Only then does it
 * ask the view model to load them, so the first result is already observed. On resume it sets the
 * activity's toolbar title. A tapped category leads either to its subcategory list or straight to
 * its only help page.
 */
package com.app.canandi.help.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.canandi.R
import com.app.canandi.databinding.FragmentCategoryBinding
import com.app.canandi.help.HelpActivity
import com.app.canandi.help.data.HelpCategory
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class CategoryFragment : Hilt_CategoryFragment(R.layout.fragment_category), CategoryAdapter.OnCategoryListener {

    private var binding: FragmentCategoryBinding? = null
    private val viewModel: CategoryViewModel by viewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentCategoryBinding.bind(view)
        val adapter = CategoryAdapter(arrayListOf(), this@CategoryFragment)
        binding?.let {
            it.rvCategory.layoutManager = LinearLayoutManager(requireContext())
            it.rvCategory.adapter = adapter
        }

        // Observing with viewLifecycleOwner removes the observer along with the view, and a new
        // one is added for each new view.
        viewModel.categoriesMutableLiveData.observe(viewLifecycleOwner) {
            adapter.updateList(it)
        }

        viewModel.provideCategories()
    }

    override fun onResume() {
        super.onResume()
        // The cast requires the fragment to be hosted by HelpActivity; any other host throws
        // ClassCastException.
        val activity : HelpActivity = requireActivity() as HelpActivity
        activity.title.value = getString(R.string.help_title)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released here because the binding must not outlive the view it was bound to.
        binding = null
    }

    override fun onCategoryClick(category: HelpCategory) {
        // With exactly one subcategory, as in the group category, the list page is skipped. Index
        // 0 needs at least one subcategory to exist.
        if (category.subCategories.size > 1){
            findNavController().navigate(CategoryFragmentDirections.actionCategoryFragmentToSubCategoryFragment(category))
        } else {
            findNavController().run {
                navigate(CategoryFragmentDirections.actionCategoryFragmentToHelpFragment(category.subCategories[0]))
            }
        }

    }
}
