/*
 * An intro page that only inflates fragment_intro_no_wifi; the view is not attached here, since
 * the fragment manager inserts it itself.
 */
package app.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

class IntroNoWifiFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(com.ralnetor.copenhagencard.R.layout.fragment_intro_no_wifi, container, false)
    }
}
