/*
 * Declares Ooooo, a concrete class implementing interface o00OoOOO with no members or state of its
 * own.
 */
package kotlinx.coroutines.flow

class Ooooo : o00OoOOO
