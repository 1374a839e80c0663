#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs onto the class path, links the resources with
# aapt into R classes and target/resources.ap_, and lays out the sources that compile:
# src/main/java less the files named in build/excluded.txt, plus stubs/java.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/aar-x $T/generated-sources/r

# 1. AARs: classes.jar and libs/*.jar into target/classes, res/ to aapt, packages with an R.txt get an R
res_args=()
extra=(com.eltavel.lib.byhim com.eltavel.module.onlineoutser com.eltavel.module.verlogin com.soldenia.common
       com.soldenia.doctor.policy com.soldenia.doctor.worktable com.soldenia.doctor.libdata
       com.tormeria.doctor.ca com.tormeria.doctor.medicloud com.tormeria.doctor.patient_manager)
for aar in $T/aar/*.aar; do
  [ -e "$aar" ] || continue
  d=$T/aar-x/$(basename "$aar" .aar)
  if [ ! -d "$d" ]; then
    mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    # Debian's aapt v1 takes ids only as <item type="id">, no format on android: attrs, and
    # no @id/ reference before its @+id/
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E -e 's|<id name="([^"]*)" */>|<item type="id" name="\1"/>|g' \
        -e 's|<attr format="[a-z|]*" name="android:|<attr name="android:|g' {} +
      find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
    fi
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes -x 'META-INF/*'
    # arouter-api is built against the support library: point it at androidx, as jetifier does
    case "$d" in */arouter-api-*) java -cp "$(ls $T/tools/asm-*.jar | paste -sd:)" build/Jetify.java "$d/classes.jar" $T/classes;; esac
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/classes -x 'META-INF/*'; done
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done

# 2. resources
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd:)" -F $T/resources.ap_
# R2 (ButterKnife's copy of R) for the worktable package, as its Gradle plugin makes it
sed -e "s/public final class R /public final class R2 /" \
    $T/generated-sources/r/com/soldenia/doctor/worktable/R.java > $T/generated-sources/r/com/soldenia/doctor/worktable/R2.java

# 3. the sources that compile
rm -rf $T/src-active && mkdir -p $T/src-active
cp -rp src/main/java/. $T/src-active/
[ -d stubs/java ] && cp -rp stubs/java/. $T/src-active/
grep -v '^\s*\(#\|$\)' build/excluded.txt | while read -r f; do rm -f "$T/src-active/$f"; done

# 4. data binding: the mappers the compiler generates for the library modules that the committed
# mappers list and that have no binding layout here (no source of their own): empty lookups,
# depending on the adapters' mapper
grep -ho 'new [a-z_.]*\.DataBinderMapperImpl()' $(find $T/src-active -name DataBinderMapperImpl.java) | sort -u \
  | sed 's/new \(.*\)\.DataBinderMapperImpl()/\1/' | grep -v '^androidx\.' | while read -r pkg; do
  f=$T/src-active/${pkg//.//}/DataBinderMapperImpl.java
  [ -e "$f" ] || [ -e "${f%.java}.kt" ] && continue
  mkdir -p "$(dirname "$f")"
  cat > "$f" <<JAVA
package $pkg;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
JAVA
done
