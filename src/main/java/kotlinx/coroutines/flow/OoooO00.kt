/*
 * Declares OoooO00, a concrete class implementing interface ooOO0OO with no members or state of
 * its own.
 */
package kotlinx.coroutines.flow

class OoooO00 : ooOO0OO
