/*
 * Declares an empty interface that has no members and constrains nothing.
 */
package kotlinx.coroutines.flow

interface ooOO0OO
