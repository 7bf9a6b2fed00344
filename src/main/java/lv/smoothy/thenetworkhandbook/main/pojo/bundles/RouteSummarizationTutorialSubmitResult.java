/*
 * Holds the SummarizationHolder list of a route summarization tutorial submit; Parceler rebuilds
 * it through the annotated constructor.
 */
package lv.smoothy.thenetworkhandbook.main.pojo.bundles;

import java.util.List;

import lv.smoothy.thenetworkhandbook.main.pojo.subnet.SummarizationHolder;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class RouteSummarizationTutorialSubmitResult extends SubmitActionResult {

    /**
     * Package-visible so that the Parcelable wrapper can read it directly; the constructor stores
     * the given list without copying it.
     */
    List<SummarizationHolder> summarizationHolderList;

    @ParcelConstructor
    public RouteSummarizationTutorialSubmitResult(List<SummarizationHolder> summarizationHolderList) {
        this.summarizationHolderList = summarizationHolderList;
    }

    public List<SummarizationHolder> getSummarizationHolderList() {
        return summarizationHolderList;
    }
}
