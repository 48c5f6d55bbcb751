/*
 * Shows the images of one help sub-category in a swipeable pager, with a position label that
 * follows the current page. It also pushes the sub-category title into the host activity on
 * resume. The sub-category comes from the navigation arguments, which are read in onViewCreated;
 * title is filled there and read again in onResume.
 */
package com.app.canandi.help.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.app.canandi.R
import com.app.canandi.adapters.HelpAdapter
import com.app.canandi.databinding.FragmentHelpBinding
import com.app.canandi.help.HelpActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class HelpFragment : Hilt_HelpFragment(R.layout.fragment_help), HelpAdapter.OnHelpItemListener {
    var binding:FragmentHelpBinding ?= null
    private val args:HelpFragmentArgs by navArgs()
    /**
     * This is set in onViewCreated, which runs before onResume, so the lateinit read in onResume
     * finds it initialised.
     */
    private lateinit var title:String
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentHelpBinding.bind(view)
        val category = args.subCategory
        title = category.title
        val adapter = HelpAdapter(category.images,this)
        binding?.apply {
            vpHelp.adapter = adapter
            vpHelp.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback(){
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Positions are zero-based, so the first of five images shows 1/5.
                    binding?.tvPosition?.text = "${position+1}/${category.images.size}"
                }
            })
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onHelpItemClicked(currentPosition: Int) {
    }

    override fun onResume() {
        super.onResume()
        val activity = (requireActivity() as HelpActivity)
        activity.title.value = title

    }
}
