/*
 * Performs IPv4 arithmetic and notation conversion on dotted-decimal strings: masking addresses
 * into networks, stepping to neighbouring addresses, sizing a block from a host count, summarising
 * two addresses under a common prefix, and converting between decimal, binary, octal and
 * hexadecimal forms. Most methods split on dots, work octet by octet as ints and rejoin four
 * parts, so they expect exactly four numeric octets. parseIpv4InputAndConvertInDecimalDottedFormat
 * takes free-form input, tries InputValidator patterns in order and normalises the first match to
 * dotted decimal for the other methods. Block sizes come from NetworkMathHelper.
 */
package lv.smoothy.thenetworkhandbook.utils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class IpUtils {
    private static final String IP_DELIMITER = "\\.";
    /**
     * Place values of the first, second and third octet in a 32-bit address: 2^24, 2^16 and 2^8.
     */
    public static final int A_BASE = 16777216;
    public static final int B_BASE = 65536;
    public static final int C_BASE = 256;
    public static final int MAX_OCTET_VALUE = 255;

    /**
     * Array indexes of the octets after splitting on dots.
     */
    public static final short FIRST_OCTET = 0;
    public static final short SECOND_OCTET = 1;
    public static final short THIRD_OCTET = 2;
    public static final short FOURTH_OCTET = 3;
    public static final int BASE_2 = 2;
    public static final int MAX_PREFIX_LENGTH = 32;

    public static String getBroadcastAddress(String networkIp, long requestedHosts){
        // The block size is the power of two behind getPrefixLength, and the host span 2^(32 -
        // prefix) - 1 is added onto networkIp's octets, so networkIp must be the block's network
        // address for each octet to stay within 0..255.
        int prefix = getPrefixLength(requestedHosts);
        String[] octets = networkIp.split(IP_DELIMITER);

        if (24 <= prefix && prefix < 32) {
            int d = (int) (Math.pow(BASE_2, (MAX_PREFIX_LENGTH - prefix)) - 1);
            octets[FOURTH_OCTET] = Integer.toString((Integer.parseInt(octets[FOURTH_OCTET]) + d));
        }
        else if (16 <= prefix && prefix < 24) {
            // The third octet gains the host span divided by 256, less one, and the fourth gains
            // 255; for prefix 22 that is 1024 / 256 - 1 = 3.
            int c = (int) (Math.pow(BASE_2, (MAX_PREFIX_LENGTH - prefix)) / C_BASE - 1);
            int d = MAX_OCTET_VALUE;
            int ip_d = Integer.parseInt(octets[FOURTH_OCTET]);
            int ip_c = Integer.parseInt(octets[THIRD_OCTET]);

            octets[FOURTH_OCTET] = Integer.toString((ip_d + d));
            octets[THIRD_OCTET] = Integer.toString((ip_c + c));
        }
        else if (8 <= prefix && prefix < 16) {
            // Same pattern one octet higher: for prefix 12, 2^20 / 65536 - 1 = 15 is added to the
            // second octet and 255 to the two below it.
            int b = (int) (Math.pow(BASE_2, (MAX_PREFIX_LENGTH - prefix)) / B_BASE - 1);
            int c = MAX_OCTET_VALUE;
            int d = MAX_OCTET_VALUE;
            int ip_d = Integer.parseInt(octets[FOURTH_OCTET]);
            int ip_c = Integer.parseInt(octets[THIRD_OCTET]);
            int ip_b = Integer.parseInt(octets[SECOND_OCTET]);

            octets[FOURTH_OCTET] = Integer.toString((ip_d + d));
            octets[THIRD_OCTET] = Integer.toString((ip_c + c));
            octets[SECOND_OCTET] = Integer.toString((ip_b + b));
        }
        else {
            // Prefixes below 8 add 2^(32 - prefix) / 2^24 - 1 to the first octet, e.g. 3 for
            // prefix 6, and 255 to the other three.
            int a = (int) (Math.pow(BASE_2, (MAX_PREFIX_LENGTH - prefix)) / A_BASE - 1);
            int b = MAX_OCTET_VALUE;
            int c = MAX_OCTET_VALUE;
            int d = MAX_OCTET_VALUE;
            int ip_d = Integer.parseInt(octets[FOURTH_OCTET]);
            int ip_c = Integer.parseInt(octets[THIRD_OCTET]);
            int ip_b = Integer.parseInt(octets[SECOND_OCTET]);
            int ip_a = Integer.parseInt(octets[FIRST_OCTET]);

            octets[FOURTH_OCTET] = Integer.toString((ip_d + d));
            octets[THIRD_OCTET] = Integer.toString((ip_c + c));
            octets[SECOND_OCTET] = Integer.toString((ip_b + b));
            octets[FIRST_OCTET] = Integer.toString((ip_a + a));
        }
        return octets[FIRST_OCTET] + "." + octets[SECOND_OCTET] + "." + octets[THIRD_OCTET] + "." + octets[FOURTH_OCTET];
        }

        public static String getNetworkIPAddress(String ip, String mask){
        String networkAddress = "";
        String[] ipParts = ip.split(IP_DELIMITER);
        String[] maskParts = mask.split(IP_DELIMITER);

        for (int i=0; i<4; i++){
            int x = Integer.parseInt(ipParts[i]);
            int y = Integer.parseInt(maskParts[i]);
            int z = x & y;
            networkAddress += z;
            if (i!=3){
                    networkAddress+=".";
                }
            }
        return networkAddress;
    }

    public static String getNextIPAddress(String ip){
        String[] octets = ip.split(IP_DELIMITER);
        for (int i = octets.length-1; i >=0; i--) {
            int item = Integer.parseInt(octets[i]);
            if (item >= MAX_OCTET_VALUE) continue;
            octets[i] = Integer.toString(item+1);
            for (int j = i+1; j < 4; j++) {
                octets[j] = "0";
            }
            break;
        }
        return octets[0] + "." + octets[1] + "." + octets[2] + "." + octets[3];
    }

    public static String getPreviousIPAddress(String ip){
        String[] octets = ip.split(IP_DELIMITER);
        for (int i = octets.length-1; i >=0; i--) {
            int item = Integer.parseInt(octets[i]);
            if (item <= 0) continue;
            octets[i] = Integer.toString(item-1);
            for (int j = i+1; j < 4; j++) {
                octets[j] = "255";
            }
            break;
        }
        return octets[0] + "." + octets[1] + "." + octets[2] + "." + octets[3];
    }

    public static int getPrefixLength(long requestedHosts){
        // 50 requested hosts round up to 64; log2 64 = 6, so the prefix is 32 - 6 = 26.
        long allocatedHosts = NetworkMathHelper.getUpperPowerOfTwo(requestedHosts);
        int power = (int) (Math.log(allocatedHosts)/Math.log(2));
        return (MAX_PREFIX_LENGTH - power);
    }

    public static String maskToWildcard(String mask){
        String[] tokens = mask.split(IP_DELIMITER);
        for (int i = 0; i < tokens.length; i++) {
            int item = Integer.parseInt(tokens[i]);
            tokens[i] = String.valueOf(MAX_OCTET_VALUE-item);
        }
        return tokens[0] + "." + tokens[1] + "." + tokens[2] + "." + tokens[3];
    }

    public static String[] getSummaryIPAddressAndPrefix(String minIp, String maxIp){
        String[] output = new String[2];

        String preliminarySummaryIp = "";
        String[] minIpParts = minIp.split(IP_DELIMITER);
        String[] maxIpParts = maxIp.split(IP_DELIMITER);

        // The AND keeps only bits set in both addresses; it is masked again below once the shared
        // prefix is known.
        for (int i=0; i<4; i++){
            int x = Integer.parseInt(minIpParts[i]);
            int y = Integer.parseInt(maxIpParts[i]);
            int z = x & y;
            preliminarySummaryIp+=z;
            if (i!=3){
                preliminarySummaryIp+=".";
            }
        }

        // Both strings are padded to eight bits per octet, so bits and dots line up position by
        // position.
        char[] minTemp = decimalDottedToBinary(minIp).toCharArray();
        char[] maxTemp = decimalDottedToBinary(maxIp).toCharArray();

        // Count the leading bits both addresses share, skipping the dots
        short prefix = 0;
        for (int i = 0; i < minTemp.length; i++){
            if (minTemp[i]!=maxTemp[i]){ break; }
            else if (minTemp[i]=='.' && maxTemp[i] == '.'){
                continue;
            } else {
                prefix++;
            }
        }
        String mask = prefixToMask(prefix);
        String summaryIp = "";
        String[] ip = preliminarySummaryIp.split(IP_DELIMITER);
        String[] msk = mask.split(IP_DELIMITER);

        for (int i=0; i<4; i++){
            int x = Integer.parseInt(ip[i]);
            int y = Integer.parseInt(msk[i]);
            int z = x & y;
            summaryIp+=z;
            if (i!=3){
                summaryIp+=".";
            }
        }
        output[0] = summaryIp;
        output[1] = String.valueOf(prefix);

        return output;
    }

    public static String prefixToMask(int prefix){
        // Shifted as a long, since an int takes shift counts mod 32: prefix 0 yields 0.0.0.0.
        // Prefix 26 gives 0xFFFFFFC0, which is 255.255.255.192.
        int mask = (int) (0xffffffffL<<(MAX_PREFIX_LENGTH-prefix));

        // Splits the mask into four big-endian bytes, highest first.
        byte[] bytes = new byte[]{
                (byte)(mask >>> 24), (byte)(mask >> 16 & 0xff), (byte)(mask >> 8 & 0xff), (byte)(mask & 0xff) };

        InetAddress netAddr = null;
        try {
            // Given four bytes, InetAddress.getByAddress builds an IPv4 address without any
            // lookup, and getHostAddress renders it as dotted decimal.
            netAddr = InetAddress.getByAddress(bytes);
        } catch (UnknownHostException ignored) {
        }
        String ip = "0.0.0.0";
        if(netAddr!=null) {
            ip = netAddr.getHostAddress();
        }
        return ip;
    }

    public static String decimalDottedToBinary(String ip){
        String[] tokens = ip.split(IP_DELIMITER);
        String[] binTokens = new String[tokens.length];

        for (int i = 0; i < binTokens.length; i++) {
            // Each octet becomes exactly eight binary digits, left-padded with zeros: 5 becomes
            // 00000101.
            binTokens[i] = String.format("%8s", Integer.toBinaryString(Integer.parseInt(tokens[i]))).replace(' ', '0');
        }
        return binTokens[0] + "." + binTokens[1] + "." + binTokens[2] + "." + binTokens[3];
    }

    public static String binaryToDecimalDotted(String ip){
        String[] tokens = ip.split(IP_DELIMITER);
        String[] decTokens = new String[tokens.length];

        for (int i = 0; i < decTokens.length; i++) {
            decTokens[i] = String.valueOf(Integer.parseInt(tokens[i], BASE_2));
        }
        return decTokens[0] + "." + decTokens[1] + "." + decTokens[2] + "." + decTokens[3];
    }

    public static String parseIpv4InputAndConvertInDecimalDottedFormat(String ip){
        String result = null;
        if (InputValidator.isValid_IPV4_PATTERN_DECIMAL_DOTTED(ip)) {
            result = ip;
        } else if (InputValidator.isValid_IPV4_PATTERN_DECIMAL_UNDOTTED(ip)){
            long uip = Long.parseLong(ip);
            // Shifts each byte down in turn: 3232235521 gives 192.168.0.1.
            result = (uip >> 24) + "." + (uip >> 16 & 0xff) + "." + (uip >> 8 & 0xff) + "." + (uip & 0xff);
        } else if (InputValidator.isValid_IPV4_PATTERN_OCTAL_DOTTED(ip)) {

            String[] tokens = ip.split(IP_DELIMITER);
            int[] decimalTokens = new int[tokens.length];

            for (int i = 0; i < tokens.length; i++) {
                // Integer.decode treats a leading 0 as octal, so 0300 is 192.
                decimalTokens[i] = Integer.decode(tokens[i]);
            }
            result = String.valueOf(decimalTokens[0]) + "." + decimalTokens[1] + "." + decimalTokens[2] + "." + decimalTokens[3];
        } else if (InputValidator.isValid_IPV4_PATTERN_HEXADECIMAL_UNDOTTED(ip)){
            // Only a lowercase 0x prefix is removed, leaving the eight hex digits.
            if (ip.charAt(0) == '0' && ip.charAt(1) == 'x'){
                ip = ip.substring(2);
            }
            // Cuts the digits into two-character pairs, with BASE_2 serving as the size 2:
            // C0A80001 gives C0, A8, 00, 01, decoded as 192.168.0.1.
            String[] tokens = getParts(ip, IpUtils.BASE_2).toArray(new String[4]);
            int[] decimalTokens = new int[tokens.length];
            for (int i = 0; i < tokens.length; i++) {
                if (!tokens[i].contains("0x")){
                    tokens[i] = "0x" + tokens[i];
                }
                decimalTokens[i] = Integer.decode(tokens[i]);
            }
            result = String.valueOf(decimalTokens[0]) + "." + decimalTokens[1] + "." + decimalTokens[2] + "." + decimalTokens[3];
        } else if (InputValidator.isValid_IPV4_PATTERN_HEXADECIMAL_DOTTED(ip)){
            String[] tokens = ip.split(IP_DELIMITER);
            int[] decimalTokens = new int[tokens.length];
            for (int i = 0; i < tokens.length; i++) {
                // Integer.decode would read a bare token as decimal, so the 0x prefix is added to
                // force base 16; a5 becomes 0xa5 = 165.
                if (!tokens[i].startsWith("0x")){
                    tokens[i] = "0x" + tokens[i];
                }
                decimalTokens[i] = Integer.decode(tokens[i]);
            }
            result = String.valueOf(decimalTokens[0]) + "." + decimalTokens[1] + "." + decimalTokens[2] + "." + decimalTokens[3];
        } else if (InputValidator.isValid_IPV4_PATTERN_BINARY(ip)){
            result = binaryToDecimalDotted(ip);
        }
        return result;
    }

    public static String parseNumberInputAndConvertToDecimal(String number){
        String s = null;
        try {
            // A string of only 0s and 1s is read as binary, so 101 gives 5; anything else goes to
            // Integer.decode, which reads 0x as hex, a leading 0 as octal and the rest as decimal.
            // Unparseable or out-of-int-range input returns null.
            s = InputValidator.isValid_NUMBER_PATTERN_BINARY(number) ?
                    String.valueOf(Integer.parseInt(number, IpUtils.BASE_2)) :
                    String.valueOf(Integer.decode(number));
        } catch(NumberFormatException ignored) {
        }
        return s;
    }

    public static String decimalDottedToOctalDotted(String ip){
        String[] tokens = ip.split(IP_DELIMITER);
        for (int i = 0; i < tokens.length; i++) {
            String temp = Integer.toOctalString(Integer.parseInt(tokens[i]));
            // Left-pads to four octal digits by keeping the last four characters: 192 is 300 in
            // octal and becomes 0300, the form the octal dotted pattern accepts.
            tokens[i] = ("0000" + temp).substring(temp.length());
        }
        return tokens[0] + "." + tokens[1] + "." + tokens[2] + "." + tokens[3];
    }

    public static String decimalDottedToHexadecimalDotted(String ip){
        String[] tokens = ip.split(IP_DELIMITER);
        for (int i = 0; i < tokens.length; i++) {
            String temp = Integer.toHexString(Integer.parseInt(tokens[i])).toUpperCase(Locale.ENGLISH);
            // Same padding to two uppercase hex digits: 10 becomes 0x0A.
            tokens[i] = "0x" + ("00" + temp).substring(temp.length());
        }
        return tokens[0] + "." + tokens[1] + "." + tokens[2] + "." + tokens[3];
    }

    public static String decimalDottedToHexadecimalUndotted(String ip){
        String[] tokens = ip.split(IP_DELIMITER);
        for (int i = 0; i < tokens.length; i++) {
            String temp = Integer.toHexString(Integer.parseInt(tokens[i])).toUpperCase(Locale.ENGLISH);
            tokens[i] = ("00" + temp).substring(temp.length());
        }
        return "0x" + tokens[0] + tokens[1] + tokens[2] + tokens[3];
    }

    public static String decimalDottedToDecimalUndotted(String ip){
        long decimalUndotted;
        String[] tokens = ip.split(IP_DELIMITER);
        decimalUndotted = (Long.parseLong(tokens[0])*A_BASE)+(Long.parseLong(tokens[1])*B_BASE)+ (Long.parseLong(tokens[2])*C_BASE)+Long.parseLong(tokens[3]);
        return String.valueOf(decimalUndotted);
    }

    private static List<String> getParts(String string, int partitionSize) {
        List<String> parts = new ArrayList<>();
        int len = string.length();
        for (int i=0; i<len; i+=partitionSize)
        {
            // The last part is shorter when the length is not a multiple of partitionSize, and an
            // empty string gives an empty list.
            parts.add(string.substring(i, Math.min(len, i + partitionSize)));
        }
        return parts;
    }

    public static String getNetworkClass(String ip){
        String[] tokens = ip.split(IP_DELIMITER);
        String networkClass = null;
        // The class depends on the first octet alone; a value outside 0..255 leaves the result
        // null.
        short foct = Short.parseShort(tokens[IpUtils.FIRST_OCTET]);
        if (foct>=0 && foct<=127) {
            networkClass = "A";
        } else if (foct>=128 && foct<=191) {
            networkClass = "B";
        } else if (foct>=192 && foct<=223) {
            networkClass = "C";
        } else if (foct>=224 && foct<=239) {
            networkClass = "D";
        } else if (foct>=240 && foct<=255) {
            networkClass = "E";
        }
        return networkClass;
    }
}
