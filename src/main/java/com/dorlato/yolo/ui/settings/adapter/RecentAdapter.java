/*
 * Shows a recent activity feed with three row kinds chosen from each entity's activity type: a
 * single post, a post strip, or a user-only row. onBindViewHolder sets up the shared avatar views
 * and builds the description as HTML, turning highlighted names into links and adding a relative
 * time. It then hands off to the holder's bindData for the kind-specific part. Link taps and post
 * taps go to the RecentAdapterInterface given at construction.
 */
package com.dorlato.yolo.ui.settings.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindColor;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dorlato.yolo.R;
import com.dorlato.yolo.coreadapter.AbstractRecycleViewAdapter;
import com.dorlato.yolo.data.entity.RecentActivityEntity;
import com.dorlato.yolo.utils.Formatter;
import com.dorlato.yolo.utils.URLSpanNoUnderline;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class RecentAdapter extends AbstractRecycleViewAdapter<RecentActivityEntity, RecentBaseHolder> {
  @BindColor(R.color.black) int black;
  RecentAdapterInterface recentAdapterInterface;
  public RecentAdapter(List<RecentActivityEntity> list,RecentAdapterInterface recentAdapterInterface) {
    super(list);
    this.recentAdapterInterface = recentAdapterInterface;
  }

  @Override public RecentBaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
   // View types come from getItemViewType: 1 gets the post holder, 2 the post list holder, and
   // anything else the user holder.
   if (viewType==1)return  RecentPostHolder.newInstance(parent);
   else if (viewType==2)return  RecentPostListHolder.newInstance(parent);
   return  RecentUserHolder.newInstance(parent);
  }

  @Override public void onBindViewHolder(RecentBaseHolder holder, int position) {
    holder.recentActivityEntity = getList().get(position);
    holder.recentAdapterInterface = this.recentAdapterInterface;
    // Two or more images show the big and sub pair, exactly one shows the single avatar, and zero
    // hides all three.
    holder.imageViewProfileBig.setVisibility(holder.recentActivityEntity.getImageList().size()>1 ? View.VISIBLE : View.GONE);
    holder.imageViewProfileSub.setVisibility(holder.recentActivityEntity.getImageList().size()>1 ? View.VISIBLE : View.GONE);
    holder.imageViewProfile.setVisibility(holder.recentActivityEntity.getImageList().size()==1 ? View.VISIBLE : View.GONE);
    // Both the single and the big view load the first image whichever one is visible, so the image
    // list needs at least one entry.
    Glide.with(holder.itemView.getContext()).load(holder.recentActivityEntity.getImageList().get(0))
        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
        .into(holder.imageViewProfile);
    Glide.with(holder.itemView.getContext()).load(holder.recentActivityEntity.getImageList().get(0))
        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
        .into(holder.imageViewProfileBig);
    // The sub view loads the second image only when there is one.
    if (holder.recentActivityEntity.getImageList().size()>1)
      Glide.with(holder.itemView.getContext()).load(holder.recentActivityEntity.getImageList().get(1))
        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
        .into(holder.imageViewProfileSub);

    updateDescripation(holder);
    holder.bindData();
  }

  private void updateDescripation(RecentBaseHolder holder) {
    RecentActivityEntity data = holder.recentActivityEntity;
    // Concatenating with an empty string turns a null description into the text null instead of
    // throwing.
    String desc = ""+data.getDesc();
    // Splitting on single spaces means a highlight matches only a whole word; a name such as Ann
    // matches Ann but not Ann followed by a comma.
    List<String> descSplite = Arrays.asList(desc.split(" "));
    // Wrap highlighted words in links carrying the highlight as JSON
    StringBuilder dascripation = new StringBuilder();
    for (String splite:descSplite){
      // Plain words are HTML-escaped, so characters like < or & in the description are not read as
      // markup.
      String word = TextUtils.htmlEncode(splite);
      for (RecentActivityEntity.DescHighlight descHighlight:data.getDescHighlight()){
        // The first matching highlight wins, and its JSON form becomes the link target, escaped
        // for the href attribute.
        if (splite.equalsIgnoreCase(descHighlight.getName())){
          word = "<a href=\""+TextUtils.htmlEncode(new Gson().toJson(descHighlight))+"\">"
              +TextUtils.htmlEncode(descHighlight.getName())+"</a>";
          break;
        }
      }
      // Each word is followed by a space, so the text ends with a trailing space before the time
      // suffix.
      dascripation.append(word+" ");
    }

    String text =dascripation.toString();

    try{
      // Appends the relative time in gray, formatted from the converted timestamp; a
      // NumberFormatException leaves the description without a time.
      text+= " <font color=#919191>"+ Formatter.getPrettyTime(holder.itemView.getContext(), Locale.getDefault(), "%s", holder.justnow, Formatter.convert(String.valueOf(data.getTimestamp())),"yyyy-MM-dd HH:mm:ss",false);
    }catch (NumberFormatException e){
      e.printStackTrace();
    }
    setTextViewHTML(holder.textViewDescripation,text);
  }

  /**
   * Parses the HTML and swaps each URLSpan for a clickable span, so a tap runs code instead of
   * opening the href as a URL.
   */
  protected void setTextViewHTML(AppCompatTextView text, String html) {
    CharSequence sequence = Html.fromHtml(html);
    SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
    URLSpan[] urls =
        strBuilder.getSpans(0, sequence.length(), URLSpan.class);
    for (URLSpan span : urls) {
      makeLinkClickable(strBuilder, span);
    }
    text.setText(strBuilder);
    // LinkMovementMethod is what makes the spans respond to taps.
    text.setMovementMethod(LinkMovementMethod.getInstance());
  }

  /**
   * Reuses the original span's start, end and flags, so the replacement covers exactly the linked
   * name.
   */
  protected void makeLinkClickable(SpannableStringBuilder strBuilder,
      URLSpan span) {
    int start = strBuilder.getSpanStart(span);
    int end = strBuilder.getSpanEnd(span);
    int flags = strBuilder.getSpanFlags(span);
    URLSpanNoUnderline clickable = new URLSpanNoUnderline() {
      @Override
      public void onClick(View view) {
        // The URL holds the highlight's JSON, so parsing it back recovers the id that is passed to
        // onClickUserProfile.
        RecentActivityEntity.DescHighlight descHighlight= new Gson().fromJson(span.getURL(),RecentActivityEntity.DescHighlight.class);
        if (recentAdapterInterface!=null)
          recentAdapterInterface.onClickUserProfile(descHighlight.getId());
      }
    };
    strBuilder.setSpan(clickable, start, end, flags);
    // Removing the original span leaves only the replacement to handle the tap.
    strBuilder.removeSpan(span);
  }

  @Override public void onAdded() {

  }

  @Override public void onRemoved() {

  }

  @Override
  public int getItemViewType(int position) {
    // Compares without regard to case: post maps to 1, post_list to 2, and any other activity type
    // to 0.
    return getList().get(position).getActivityType().equalsIgnoreCase("post")?1:getList().get(position).getActivityType().equalsIgnoreCase("post_list")?2:0;
  }

  public interface RecentAdapterInterface {
    void onClickUserProfile(String userId);
    void onClickPostDetails(String postid);
  }
}
