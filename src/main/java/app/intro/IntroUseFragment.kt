/*
 * An intro page that only inflates fragment_intro_use, returning the view unattached so that the
 * fragment manager can add it.
 */
package app.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

class IntroUseFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(com.ralnetor.copenhagencard.R.layout.fragment_intro_use, container, false)
    }
}
