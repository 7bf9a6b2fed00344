/*
 * Empty common supertype that lets every kind of submit result be passed around as one type.
 */
package lv.smoothy.thenetworkhandbook.main.pojo.bundles;

public abstract class SubmitActionResult {
}
