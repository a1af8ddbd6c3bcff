/*
 * Contract for a type that supplies a list of strings through getList.
 */
package site.brarinor.common.core;

import java.util.List;

public interface IProductGroup {
    List<String> getList();
}
