package com.kc.openset.gdt;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Records the calls made on listeners it stands behind: names in order, with their arguments. */
final class Calls {
    final List<String> names = new ArrayList<>();
    private final List<Object[]> args = new ArrayList<>();

    <T> T as(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, a) -> {
            names.add(method.getName());
            args.add(a);
            return null;
        }));
    }

    Object arg(String name) {
        return args.get(names.indexOf(name))[0];
    }

    int count(String name) {
        return Collections.frequency(names, name);
    }
}
