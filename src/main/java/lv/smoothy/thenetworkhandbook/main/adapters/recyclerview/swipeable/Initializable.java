/*
 * Contract for a view holder that fills its views from one value.
 */
package lv.smoothy.thenetworkhandbook.main.adapters.recyclerview.swipeable;

public interface Initializable<T> {
    void initializeValues(T value);
}
