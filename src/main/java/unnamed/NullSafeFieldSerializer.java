/*
 * A fastjson field serializer that writes the field prefix and then the value's toString() text as
 * it is, without quotes. A null value becomes 0 when WriteNullNumberAsZero is on and the null
 * literal otherwise.
 */
package unnamed;

import com.alibaba.fastjson.serializer.FieldSerializer;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.SerializeWriter;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.util.FieldInfo;

public final class NullSafeFieldSerializer extends FieldSerializer {
    public NullSafeFieldSerializer(FieldInfo fieldInfo) {
        super(fieldInfo);
    }

    @Override
    public void writeProperty(JSONSerializer serializer, Object propertyValue)
            throws Exception {
        writePrefix(serializer);
        this.writeValue(serializer, propertyValue);
    }

    @Override
    public void writeValue(JSONSerializer serializer, Object propertyValue)
            throws Exception {
        SerializeWriter out = serializer.getWriter();
        // For example 42 is written as 42, a string abc is written as abc with no quotes, and null
        // gives 0 or null depending on the feature.
        if (propertyValue == null) {
            if (out.isEnabled(SerializerFeature.WriteNullNumberAsZero))
                out.write('0');
            else
                out.writeNull();
        } else
            out.append(propertyValue.toString());
    }
}
