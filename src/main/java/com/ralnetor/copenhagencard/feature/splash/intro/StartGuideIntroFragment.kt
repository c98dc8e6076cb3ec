/*
 * Shows the start-guide page, whose two buttons report to the IntroViewModel shared with the host
 * activity: one finishes the intro, the other skips it. IntroActivity's observers on that shared
 * model decide what follows.
 */
package com.ralnetor.copenhagencard.feature.splash.intro

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralnetor.copenhagencard.R
import app.binding.FragmentIntroStartGuideBinding
import app.intro.IntroViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class StartGuideIntroFragment : Fragment(R.layout.fragment_intro_start_guide) {

    /**
     * The binding is bound to the fragment's view, so it can only be used once the view exists;
     * that is why listeners are set in onViewCreated.
     */
    private val binding by viewBinding(FragmentIntroStartGuideBinding::bind)
    /**
     * sharedViewModel gives the host activity's instance, the same one IntroActivity observes.
     */
    private val viewModel: IntroViewModel by sharedViewModel()

    private fun bindClickListeners() {
        binding.startGuideButton.setOnClickListener { viewModel.onFinishIntro() }
        binding.skipButton.setOnClickListener { viewModel.onSkipClicked() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }
}
