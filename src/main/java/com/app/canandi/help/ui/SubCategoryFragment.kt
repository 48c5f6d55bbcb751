/*
 * Lists the subcategories of one help category passed in as a navigation argument and opens the
 * help screen for the one picked. On view creation it reads the category, keeps its title and
 * gives its subcategories to the adapter with itself as listener. Each resume pushes that title to
 * HelpActivity.
 */
package com.app.canandi.help.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.canandi.R
import com.app.canandi.databinding.FragmentCategoryBinding
import com.app.canandi.help.HelpActivity
import com.app.canandi.help.data.HelpSubCategory
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class SubCategoryFragment : Hilt_SubCategoryFragment(R.layout.fragment_category), SubCategoryAdapter.OnSubCategoryListener {

    private val args by navArgs<SubCategoryFragmentArgs>()
    /**
     * Set in onViewCreated, which runs before onResume reads it, so it is initialised by then.
     */
    private lateinit var title: String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = FragmentCategoryBinding.bind(view)
        val category = args.category
        title = category.title
        val adapter = SubCategoryAdapter(category.subCategories, this)

        binding.apply {
            rvCategory.layoutManager = LinearLayoutManager(requireContext())
            rvCategory.adapter = adapter
        }
    }

    override fun onSubCategoryClick(category: HelpSubCategory) {
        // Passes the tapped subcategory as the argument of the action that leads to the help
        // fragment.
        findNavController().navigate(SubCategoryFragmentDirections.actionSubCategoryFragmentToHelpFragment(category))
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as HelpActivity).title.value = title
    }
}
