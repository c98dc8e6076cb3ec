// Stand-in for Firebase Dynamic Links' resolved link (com.google.firebase:firebase-dynamic-links),
// which no registry here serves.
package com.google.firebase.dynamiclinks

import android.net.Uri

class PendingDynamicLinkData internal constructor(val link: Uri?)
