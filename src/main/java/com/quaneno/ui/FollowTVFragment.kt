/*
 * Declares a fragment that adds nothing to TVBaseTVFragment's behaviour.
 */
package com.quaneno.ui

class FollowTVFragment : TVBaseTVFragment() {
}
