package com.tormelio.kurzbyjaco.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * RQClass - This is the annotation to declare the class details of TORMELIO.
 *
 * Implementation:
 *      @RQClassDef(revision = 1, date = "YYYY.MM.DD", author = "Assigned Author", remarks = "Description of Class")
 */
@Documented
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface RQClassDef {
    int revision() default 1;
    /**
     * date and author have no default, so every use must supply both; SOURCE retention keeps all
     * these values out of the compiled class.
     */
    String date();
    String lastRevisedDate() default "";
    String author();
    String remarks() default "";
}
