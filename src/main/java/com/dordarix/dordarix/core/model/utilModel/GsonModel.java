/*
 * Holds one byte-array field, sized to 16 bytes on every new instance.
 */
package com.dordarix.dordarix.core.model.utilModel;

public class GsonModel {

    byte[] EncryptionKey;
    {
        this.EncryptionKey = new byte[16];
    }

}
