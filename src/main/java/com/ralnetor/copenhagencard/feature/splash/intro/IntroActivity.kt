/*
 * Runs the first-launch intro. A root intro fragment comes first, then a four-page pager. Once the
 * shared IntroViewModel reports Finished, the activity removes that fragment and shows the pager,
 * its indicator and a close button. A SkipGuide event closes the activity. Back steps to the
 * previous page, and on the first page it acts like skip.
 */
package com.ralnetor.copenhagencard.feature.splash.intro

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.error2.ErrorActivity
import com.ralnetor.copenhagencard.R
import app.binding.IntroBinding
import app.extensions.hide
import app.extensions.observeInLifecycleOwner
import app.extensions.show
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import app.intro.IntroExploreFragment
import app.intro.IntroFavouriteFragment
import app.intro.IntroNoWifiFragment
import app.intro.IntroUseFragment
import app.intro.IntroViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class IntroActivity : ErrorActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, IntroActivity::class.java))
        }
    }

    private lateinit var binding: IntroBinding

    private val viewModel: IntroViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(true)
        binding = IntroBinding.inflate(layoutInflater)
        setContentView(binding.root)

        observeViewModel()
        setupPager()
    }

    private fun observeViewModel() {
        observeInLifecycleOwner(viewModel.introState) {
            it.consume { event ->
                if (event == IntroViewModel.IntroEvent.Finished) {
                    removeIntroFragment()
                } else if (event == IntroViewModel.IntroEvent.SkipGuide) {
                    finishActivity()
                }
                true
            }
        }
        observeInLifecycleOwner(viewModel.failures, ::handleFailure)
    }

    private fun setupPager() {
        val adapter = IntroPagerAdapter(supportFragmentManager)
        binding.introPager.adapter = adapter
        binding.pageIndicator.hide()
    }

    override fun onBackPressed() {
        // While the root fragment is still showing, the pager is at item 0, so back skips the
        // whole intro.
        if (binding.introPager.currentItem == 0)
            viewModel.onSkipClicked()
        else
            binding.introPager.currentItem -= 1
    }

    private fun finishActivity() {
        finish()
    }

    private fun removeIntroFragment() {
        supportFragmentManager.beginTransaction().let {
            // Requires a fragment in rootIntroFragment; if there is none, !! throws.
            val fragment = supportFragmentManager.findFragmentById(R.id.rootIntroFragment)!!
            it.remove(fragment)
            it.commit()
            // The pager views are shown right after commit, which itself is carried out later, not
            // immediately.
            showPagerViews()
        }
    }

    private fun showPagerViews() {
        binding.introPager.show()
        binding.pageIndicator.show()
        binding.closeButton.show()
        // The close button takes the same skip path as back on the first page.
        binding.closeButton.setOnClickListener { viewModel.onSkipClicked() }
    }

    // Behavior 1: only the current page is resumed.
    private inner class IntroPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Indices 0 to 3 line up with getCount; any other index throws.
         */
        override fun getItem(i: Int) = when (i) {
            0 -> IntroUseFragment()
            1 -> IntroExploreFragment()
            2 -> IntroFavouriteFragment()
            3 -> IntroNoWifiFragment()
            else -> throw IllegalArgumentException("Index $i is not supported.")
        }

        override fun getCount() = 4
    }
}
