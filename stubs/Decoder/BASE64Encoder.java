// Stand-in for Decoder.BASE64Encoder (a copy of sun.misc.BASE64Encoder shipped as a jar that no
// registry serves). Standard Base64 in lines of 76 characters, as the original writes it.
package Decoder;

import java.util.Base64;

public class BASE64Encoder {

    private static final Base64.Encoder ENCODER = Base64.getMimeEncoder(76, new byte[]{'\n'});

    public String encode(byte[] data) {
        return ENCODER.encodeToString(data);
    }
}
