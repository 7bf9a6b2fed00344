package lv.smoothy.thenetworkhandbook.main.pojo.subnet;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

/**
 * POJO for Route summarization tool and tutorial that holds one
 * network address, eg. 192.168.1.0
 */
@Parcel
public class SummarizationHolder {

    String networkAddress;

    /**
     * Parceler rebuilds the holder through this constructor, passing the address read back.
     */
    @ParcelConstructor
    public SummarizationHolder(String networkAddress) {
        this.networkAddress = networkAddress;
    }

    public String getNetworkAddress() {
        return networkAddress;
    }
}
