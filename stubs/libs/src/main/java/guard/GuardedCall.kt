// Stand-in for the made-up "guard" package (not served): a call run under the store's guard.
package guard

fun interface GuardedCall { fun call(): Any? }
