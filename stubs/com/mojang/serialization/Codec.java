// Stand-in for DataFixerUpper's codec: the mod only names the int codec.
package com.mojang.serialization;

public interface Codec<A> {
    Codec<Integer> INT = new Codec<>() {
    };
}
