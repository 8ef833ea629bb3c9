// Stand-in for Realm's io.realm.annotations.PrimaryKey (the native Realm library cannot run on the JVM).
// Marks the field the in-memory store uses as the key for insertOrUpdate.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
