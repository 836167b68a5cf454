package ru.yandex.yandexbus.inhouse.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public final class PrecisionProtos {
    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = new String[]{"\n\u0016search/precision.proto\u0012\u001cyandex.maps.search.precision*7\n\tPrecision\u0012\t\n\u0005EXACT\u0010\u0000\u0012\n\n\u0006NUMBER\u0010\u0001\u0012\t\n\u0005RANGE\u0010\u0002\u0012\b\n\u0004NEAR\u0010\u0003B.\n\u0019ru.yandex.yandexbus.protoB\u000fPrecisionProtosH\u0002"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                PrecisionProtos.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
    }

    private PrecisionProtos() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public enum Precision implements ProtocolMessageEnum {
        EXACT(0, 0),
        NUMBER(1, 1),
        RANGE(2, 2),
        NEAR(3, 3);

        public static final int EXACT_VALUE = 0;
        public static final int NUMBER_VALUE = 1;
        public static final int RANGE_VALUE = 2;
        public static final int NEAR_VALUE = 3;
        private static Internal.EnumLiteMap<Precision> internalValueMap = new Internal.EnumLiteMap<Precision>() {
            public Precision findPrecisionByNumber(int number) {
                return Precision.valueOf(number);
            }

            public Precision findValueByNumber(int number) {
                return this.findPrecisionByNumber(number);
            }
        };
        private static final Precision[] VALUES = values();
        private final int index;
        private final int value;

        Precision(int index, int value) {
            this.index = index;
            this.value = value;
        }

        public static Precision valueOf(int value) {
            switch (value) {
                case 0:
                    return EXACT;
                case 1:
                    return NUMBER;
                case 2:
                    return RANGE;
                case 3:
                    return NEAR;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<Precision> internalGetValueMap() {
            return internalValueMap;
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return (Descriptors.EnumDescriptor)PrecisionProtos.getDescriptor().getEnumTypes().get(0);
        }

        public static Precision valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            } else {
                return VALUES[desc.getIndex()];
            }
        }

        public final int getNumber() {
            return this.value;
        }

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return (Descriptors.EnumValueDescriptor)this.getDescriptor().getValues().get(this.index);
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }
    }
}
