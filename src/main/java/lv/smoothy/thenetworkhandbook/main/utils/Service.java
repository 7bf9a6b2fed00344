/*
 * Holds the text of one network service entry: its port, transport protocol, name, optional
 * abbreviation and description. ServiceProvider matches entries by name or port. XmlResourceUtils
 * builds them with the no-argument constructor and the setters, setting one field per closing XML
 * element.
 */
package lv.smoothy.thenetworkhandbook.main.utils;

public class Service {

    /**
     * The port is kept as text, so lookups compare it as a string: "80" matches, "080" does not.
     */
    private String mPort;
    private String mProtocolType;
    private String mServiceName;
    private String mServiceAbbreviation;
    private String mServiceDescription;

    public Service() {

    }

    /**
     * Abbreviation and description stay null with this constructor.
     */
    public Service(String port, String protocol, String name) {
        this.mPort = port;
        this.mProtocolType = protocol;
        this.mServiceName = name;
    }

    public Service(String port, String protocol, String name, String abbreviation, String description) {
        this.mPort = port;
        this.mProtocolType = protocol;
        this.mServiceName = name;
        this.mServiceAbbreviation = abbreviation;
        this.mServiceDescription = description;
    }

    public String getPort() {
        return mPort;
    }

    public void setPort(String mPort) {
        this.mPort = mPort;
    }

    public String getProtocolType() {
        return mProtocolType;
    }

    public void setProtocolType(String mProtocolType) {
        this.mProtocolType = mProtocolType;
    }

    public String getServiceName() {
        return mServiceName;
    }

    public void setServiceName(String mServiceName) {
        this.mServiceName = mServiceName;
    }

    public String getServiceAbbreviation() {
        return mServiceAbbreviation;
    }

    public void setServiceAbbreviation(String mServiceAbbreviation) {
        this.mServiceAbbreviation = mServiceAbbreviation;
    }

    public String getServiceDescription() {
        return mServiceDescription;
    }

    public void setServiceDescription(String mServiceDescription) {
        this.mServiceDescription = mServiceDescription;
    }

    @Override
    public String toString() {
        // Fields never set print as null, e.g. mServiceAbbreviation='null'.
        return "Service{" +
                "mPort='" + mPort + '\'' +
                ", mProtocolType='" + mProtocolType + '\'' +
                ", mServiceName='" + mServiceName + '\'' +
                ", mServiceAbbreviation='" + mServiceAbbreviation + '\'' +
                ", mServiceDescription='" + mServiceDescription + '\'' +
                '}';
    }

}
