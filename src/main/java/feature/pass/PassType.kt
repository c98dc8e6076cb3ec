/*
 * Kinds of pass, by which the dialog picks its label, logo and zones.
 */
package feature.pass

enum class PassType {
    Transport,
    Attraction,
}
