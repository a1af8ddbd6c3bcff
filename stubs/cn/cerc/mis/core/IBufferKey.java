// Stand-in for the cn.cerc framework's IBufferKey: a cache key's place in the key numbering.
package cn.cerc.mis.core;

public interface IBufferKey {
    int getStartingPoint();

    int getMinimumNumber();

    int getMaximumNumber();
}
